package com.vellazo.assess.util;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.DefaultJSONParser;
import com.vellazo.assess.entity.JSONResult;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.util.List;

/**
 * Reads the server's replies and the JSON kept from them. A JSON key fills the field of the same
 * name, and an object or array that lands in a String field keeps its JSON text, so that field can
 * be parsed again. Null or empty text gives null.
 * <p>
 * Every reply is a JSONResult envelope: "code" is "200" on success, "data" holds the payload and
 * "message" the server's text. A code of "401" means the session token was refused (missing,
 * expired, or the account logged in elsewhere).
 */
public class JsonUtils {

	private static final String TOKEN_REFUSED = "401";

	/** The reply's envelope. */
	public static JSONResult parseResult(String json) {
		return parseObject(json, JSONResult.class);
	}

	/**
	 * The object that json describes. A non-static inner class is built inside a new instance of
	 * its enclosing class.
	 */
	public static <T> T parseObject(String json, Class<T> type) {
		if (json == null || json.trim().length() == 0) {
			return null;
		}
		if (type.isMemberClass() && !Modifier.isStatic(type.getModifiers())) {
			return parseInner(json, type);
		}
		return JSON.parseObject(json, type);
	}

	/** Same as {@link #parseObject(String, Class)}. */
	public static <T> T fromJson(String json, Class<T> type) {
		return parseObject(json, type);
	}

	/** The list that the JSON array json describes. */
	public static <T> List<T> parseList(String json, Class<T> type) {
		return JSON.parseArray(json, type);
	}

	/** Same as {@link #parseList(String, Class)}. */
	public static <T> List<T> parseArray(String json, Class<T> type) {
		return parseList(json, type);
	}

	/** The list under key of the JSON object json. */
	public static <T> List<T> parseList(String json, String key, Class<T> type) {
		return parseList(getField(json, key), type);
	}

	/** Same as {@link #parseList(String, String, Class)}. */
	public static <T> List<T> parseDataList(String json, String key, Class<T> type) {
		return parseList(json, key, type);
	}

	public static String toJson(Object object) {
		return JSON.toJSONString(object);
	}

	/**
	 * The payload ("data") of a reply, as text; null when the reply has none. The context is not
	 * needed.
	 */
	public static String extractData(Context context, String json) {
		return getField(json, "data");
	}

	/** Same as {@link #extractData(Context, String)}. */
	public static String getResultData(Context context, String json) {
		return extractData(context, json);
	}

	/** Same as {@link #extractData(Context, String)}. */
	public static String decode(Context context, String json) {
		return extractData(context, json);
	}

	/**
	 * The value under key of the JSON object json, as text (JSON text for an object or array);
	 * null when the key is missing.
	 */
	public static String getField(String json, String key) {
		JSONObject object = JSON.parseObject(json);
		return object == null ? null : object.getString(key);
	}

	/** Same as {@link #getField(String, String)}. */
	public static String getString(String json, String key) {
		return getField(json, key);
	}

	/** Same as {@link #getField(String, String)}. */
	public static String getJsonValue(String json, String key) {
		return getField(json, key);
	}

	/** Same as {@link #getField(String, String)}. */
	public static String getStringValue(String json, String key) {
		return getField(json, key);
	}

	/**
	 * False only when the reply says the session token was refused (code "401"); the callers then
	 * end the session. Any other reply, failed or not, keeps the session.
	 */
	public static boolean isTokenValid(String json) {
		JSONResult result = parseResult(json);
		return result == null || !TOKEN_REFUSED.equals(result.code);
	}

	/** Same as {@link #isTokenValid(String)}. */
	public static boolean isTokenEfficacious(String json) {
		return isTokenValid(json);
	}

	/** Same as {@link #isTokenValid(String)}. */
	public static boolean checkToken(String json) {
		return isTokenValid(json);
	}

	/** Same as {@link #isTokenValid(String)}. */
	public static boolean isValid(String json) {
		return isTokenValid(json);
	}

	/** Same as {@link #isTokenValid(String)}. */
	public static boolean isSuccess(String json) {
		return isTokenValid(json);
	}

	/**
	 * fastjson builds a non-static inner class only inside an instance of its enclosing class,
	 * which it takes from the parse context.
	 */
	private static <T> T parseInner(String json, Class<T> type) {
		DefaultJSONParser parser = new DefaultJSONParser(json);
		try {
			Constructor<?> outer = type.getEnclosingClass().getDeclaredConstructor();
			outer.setAccessible(true);
			parser.setContext(outer.newInstance(), null);
			return parser.parseObject(type);
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException("no instance of the class enclosing " + type, e);
		} finally {
			parser.close();
		}
	}
}
