/*
 * Stand-in for the app's server (the backend at the `server` address of
 * src/main/assets/server.properties), which cannot be had. It runs on this machine on the JDK's
 * HTTP server and answers from stubs/server/data.json, read at start (paths are taken from the
 * working directory, the project root under Maven):
 *   provinces[] {xtAreaNm, xtAreaName, cities[]}; a city {citycode, cityname, bdcode (Baidu city
 *   code), cityjd, citywd, districts[] (CityAverage fields), communities[] (Lpxx fields plus
 *   street, streetNumber, slidingScales; pricelist[] {month, lpjg}; ldxx[] buildings {ldnm, ldmc,
 *   ldcs floors, jzlx, rooms[] = the rooms of every floor {fwFwxxFhmc number on the floor,
 *   fwFwxxCx, fwFwxxCxmc orientation, fwFwxxJzmj area}}), pois[] {name, type, district, address,
 *   lng, lat}};
 *   news[] and messages[] {msgnm, title, summary, imgurl, date, content[] paragraphs};
 *   version (VersionInfo fields). Paths such as "files/x.png" are answered as absolute addresses.
 * Paths: api/<code> (form-encoded POST or GET), news.html, news/<msgnm>.html, files/<name>,
 * lbs/geocode, lbs/reverse, lbs/suggest, lbs/nearby (plain JSON for the Baidu stand-ins).
 * Every api answer is one envelope (entity/JSONResult): {"code","state","isUse","message","data"}:
 * code "200", state 1, isUse "1" on success, data the payload; on failure code "400" (a parameter
 * missing or unreadable) or "404" (nothing known by that key), state 0, isUse "0", no data; an
 * unknown session token gives code "401" (JsonUtils: session ended). An unknown path gets HTTP 404.
 */
package server;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class AppServer {

	static final String DIR = "stubs/server/";
	private static final String UTF8 = "UTF-8";

	private static HttpServer server;
	private static ExecutorService executor;
	static JSONObject data;
	/** The load (10001) and online (10002) reports received while the server runs. */
	static final List<JSONObject> reports = new CopyOnWriteArrayList<JSONObject>();
	/** Session token -> user (mobile); login puts tokens here. */
	static final Map<String, String> sessions = new ConcurrentHashMap<String, String>();

	/** Opens a session for the user of this mobile number and gives its token (login answers with it). */
	public static String signIn(String mobile) {
		String token = java.util.UUID.randomUUID().toString().replace("-", "");
		sessions.put(token, mobile);
		return token;
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : settingPort();
		start(port);
		log("stand-in server on http://127.0.0.1:" + port + "/");
	}

	/** Port of the `server` setting of src/main/assets/server.properties. */
	static int settingPort() throws IOException {
		Properties settings = new Properties();
		InputStream in = new FileInputStream("src/main/assets/server.properties");
		try {
			settings.load(in);
		} finally {
			in.close();
		}
		return URI.create(settings.getProperty("server")).getPort();
	}

	public static synchronized void start(int port) throws IOException {
		data = JSON.parseObject(new String(Files.readAllBytes(new File(DIR + "data.json").toPath()), UTF8),
				Feature.OrderedField);
		reports.clear();
		sessions.clear();
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", AppServer::handle);
		executor = Executors.newCachedThreadPool();
		server.setExecutor(executor);
		server.start();
	}

	public static synchronized void stop() {
		if (server != null) {
			server.stop(0);
			executor.shutdownNow();
			server = null;
		}
	}

	static void log(String line) {
		System.out.println("[AppServer] " + line);
	}

	private static void handle(HttpExchange exchange) throws IOException {
		try {
			String path = exchange.getRequestURI().getPath().substring(1);
			String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
			Map<String, String> params = params(exchange);
			String[] parts = path.split("/");
			if (parts.length == 2 && parts[0].equals("api") && parts[1].matches("\\d+")) {
				String answer = api(Integer.parseInt(parts[1]), params, base);
				if (answer != null) {
					send(exchange, 200, "application/json; charset=UTF-8", answer.getBytes(UTF8));
					return;
				}
			} else if (path.equals("news.html")) {
				send(exchange, 200, "text/html; charset=UTF-8", newsPage(base).getBytes(UTF8));
				return;
			} else if (parts.length == 2 && parts[0].equals("news") && parts[1].endsWith(".html")) {
				JSONObject item = find(data.getJSONArray("news"), "msgnm", parts[1].substring(0, parts[1].length() - 5));
				if (item != null) {
					send(exchange, 200, "text/html; charset=UTF-8", detailPage(item, base).getBytes(UTF8));
					return;
				}
			} else if (parts.length == 2 && parts[0].equals("files") && parts[1].matches("[\\w.-]+")) {
				File file = new File(DIR + "files", parts[1]);
				if (file.isFile()) {
					String type = parts[1].endsWith(".png") ? "image/png" : parts[1].endsWith(".apk")
							? "application/vnd.android.package-archive" : "application/octet-stream";
					send(exchange, 200, type, Files.readAllBytes(file.toPath()));
					return;
				}
			} else if (parts.length == 2 && parts[0].equals("lbs")) {
				Object answer = lbs(parts[1], params);
				if (answer != null) {
					send(exchange, 200, "application/json; charset=UTF-8", JSON.toJSONString(answer).getBytes(UTF8));
					return;
				}
			}
			send(exchange, 404, "text/plain; charset=UTF-8", ("no such path: " + path).getBytes(UTF8));
		} catch (Exception e) {
			e.printStackTrace();
			send(exchange, 500, "text/plain; charset=UTF-8", String.valueOf(e).getBytes(UTF8));
		}
	}

	/** The answer to interface code, or null when the server has no such interface. */
	static String api(int code, Map<String, String> p, String base) {
		switch (code) {
		case 10001: { // app load report
			JSONObject report = report(p.get("loaddata"));
			if (report == null) {
				return fail("400", "缺少loaddata");
			}
			log("load report " + report);
			return ok(null, "已记录");
		}
		case 10002: { // online report; answered with the news list of the home banner
			JSONObject report = report(p.get("onlinedata"));
			if (report == null) {
				return fail("400", "缺少onlinedata");
			}
			String token = report.getString("urOnlineToken");
			if (token != null && token.length() > 0 && !sessions.containsKey(token)) {
				return sessionEnded();
			}
			log("online report " + report);
			JSONObject answer = new JSONObject(true);
			answer.put("messageList", newsList(base));
			return ok(answer, "成功");
		}
		case 10003: { // the city of a Baidu city code with its districts' average prices
			String bdcode = p.get("bdcode");
			if (bdcode == null || bdcode.length() == 0) {
				return fail("400", "缺少bdcode");
			}
			JSONObject city = null;
			for (JSONObject c : cities()) {
				if (bdcode.equals(c.getString("bdcode"))) {
					city = c;
				}
			}
			if (city == null) {
				return fail("404", "没有该城市的数据");
			}
			JSONObject info = new JSONObject(true);
			info.put("citycode", city.getString("citycode"));
			info.put("cityname", city.getString("cityname"));
			info.put("cityjd", city.getString("cityjd"));
			info.put("citywd", city.getString("citywd"));
			info.put("currentcitysfkt", list(city, "communities").isEmpty() ? "0" : "1");
			if (!list(city, "districts").isEmpty()) {
				info.put("citydata", city.getJSONArray("districts"));
			}
			return ok(info, "成功");
		}
		case 10006: { // the current app version; the app compares it with its own
			JSONObject version = (JSONObject) data.getJSONObject("version").clone();
			version.put("url", base + version.getString("url"));
			return ok(version, "成功");
		}
		default:
			return null;
		}
	}

	// ---- envelope

	static String ok(Object payload, String message) {
		return envelope("200", 1, message, payload);
	}

	static String fail(String code, String message) {
		return envelope(code, 0, message, null);
	}

	/** Unknown session token: the app's "session ended" branch (JsonUtils.isTokenValid false). */
	static String sessionEnded() {
		return fail("401", "登录已失效，请重新登录");
	}

	private static String envelope(String code, int state, String message, Object payload) {
		JSONObject result = new JSONObject(true);
		result.put("code", code);
		result.put("state", state);
		result.put("isUse", state == 1 ? "1" : "0");
		result.put("message", message);
		if (payload != null) {
			result.put("data", payload);
		}
		return result.toJSONString();
	}

	// ---- data

	/** Records a report (JSON text) with the time it came; null when it is missing or unreadable. */
	private static JSONObject report(String json) {
		try {
			JSONObject report = JSON.parseObject(json);
			if (report != null) {
				report.put("receivedAt", System.currentTimeMillis());
				reports.add(report);
			}
			return report;
		} catch (Exception e) {
			return null;
		}
	}

	static List<JSONObject> cities() {
		List<JSONObject> cities = new ArrayList<JSONObject>();
		for (JSONObject province : list(data, "provinces")) {
			cities.addAll(list(province, "cities"));
		}
		return cities;
	}

	static List<JSONObject> list(JSONObject object, String key) {
		List<JSONObject> items = new ArrayList<JSONObject>();
		JSONArray array = object.getJSONArray(key);
		if (array != null) {
			for (int i = 0; i < array.size(); i++) {
				items.add(array.getJSONObject(i));
			}
		}
		return items;
	}

	static JSONObject find(JSONArray items, String key, String value) {
		for (int i = 0; i < items.size(); i++) {
			if (items.getJSONObject(i).getString(key).equals(value)) {
				return items.getJSONObject(i);
			}
		}
		return null;
	}

	/** The news, newest first, as News entities (absolute image and detail page addresses). */
	static JSONArray newsList(String base) {
		List<JSONObject> news = list(data, "news");
		Collections.sort(news, new Comparator<JSONObject>() {
			@Override
			public int compare(JSONObject a, JSONObject b) {
				return b.getString("date").compareTo(a.getString("date"));
			}
		});
		JSONArray items = new JSONArray();
		for (JSONObject n : news) {
			JSONObject item = new JSONObject(true);
			item.put("msgnm", n.getString("msgnm"));
			item.put("title", n.getString("title"));
			item.put("summary", n.getString("summary"));
			item.put("imgurl", base + n.getString("imgurl"));
			item.put("newsDetailUrl", base + "news/" + n.getString("msgnm") + ".html");
			items.add(item);
		}
		return items;
	}

	// ---- pages

	private static String newsPage(String base) {
		StringBuilder page = head("资讯");
		for (Object o : newsList(base)) {
			JSONObject n = (JSONObject) o;
			page.append("<a href=\"").append(n.getString("newsDetailUrl")).append("\"><div class=\"item\"><img src=\"")
					.append(n.getString("imgurl")).append("\"><h3>").append(html(n.getString("title")))
					.append("</h3><p>").append(html(n.getString("summary"))).append("</p></div></a>\n");
		}
		return page.append("</body></html>").toString();
	}

	private static String detailPage(JSONObject item, String base) {
		StringBuilder page = head(item.getString("title"));
		page.append("<h2>").append(html(item.getString("title"))).append("</h2><p class=\"date\">")
				.append(item.getString("date")).append("</p><img src=\"").append(base)
				.append(item.getString("imgurl")).append("\">\n");
		for (Object paragraph : item.getJSONArray("content")) {
			page.append("<p>").append(html(String.valueOf(paragraph))).append("</p>\n");
		}
		return page.append("</body></html>").toString();
	}

	private static StringBuilder head(String title) {
		return new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
				+ "<meta name=\"viewport\" content=\"width=device-width\"><title>").append(html(title))
				.append("</title><style>body{font-family:sans-serif;margin:8px}a{color:#333;text-decoration:none}"
						+ ".item{border-bottom:1px solid #ddd;padding:6px 0}img{max-width:100%}.date{color:#999}"
						+ "</style></head><body>\n");
	}

	private static String html(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	// ---- map search (Baidu search and location stand-ins)

	/** A known place: a community or a point of interest of a city. */
	private static final class Place {
		String name, type, address, street, streetNumber, district;
		double lat, lng;
		JSONObject city;
	}

	private static List<Place> places() {
		List<Place> places = new ArrayList<Place>();
		for (JSONObject city : cities()) {
			for (JSONObject c : list(city, "communities")) {
				Place place = new Place();
				place.name = c.getString("fwLpxxName");
				place.type = "小区";
				place.address = c.getString("fwLpxxAddress");
				place.street = c.getString("street");
				place.streetNumber = c.getString("streetNumber");
				place.district = c.getString("fwLpxxAreamc");
				place.lat = c.getDoubleValue("fwLpxxWd");
				place.lng = c.getDoubleValue("fwLpxxJd");
				place.city = city;
				places.add(place);
			}
			for (JSONObject poi : list(city, "pois")) {
				Place place = new Place();
				place.name = poi.getString("name");
				place.type = poi.getString("type");
				place.address = poi.getString("address");
				place.district = poi.getString("district");
				place.lat = poi.getDoubleValue("lat");
				place.lng = poi.getDoubleValue("lng");
				place.city = city;
				places.add(place);
			}
		}
		return places;
	}

	/** Metres between two points (haversine). */
	static double distance(double lat1, double lng1, double lat2, double lng2) {
		double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
		double a = Math.pow(Math.sin(dLat / 2), 2)
				+ Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
		return 2 * 6378137 * Math.asin(Math.sqrt(a));
	}

	/** True when city (a name such as "郑州" or "郑州市"; empty = any) names c. */
	private static boolean inCity(JSONObject c, String city) {
		String name = c.getString("cityname");
		return city == null || city.length() == 0 || name.startsWith(city) || city.startsWith(name);
	}

	private static boolean has(String text, String keyword) {
		return text != null && keyword != null && keyword.length() > 0 && text.contains(keyword);
	}

	/** The answer of lbs/<what>, or null when there is no such lookup. */
	static Object lbs(String what, Map<String, String> p) {
		if (what.equals("geocode")) {
			String address = p.get("address");
			JSONObject point = new JSONObject(true);
			// Places first, then districts, then the city itself.
			for (Place place : places()) {
				if (inCity(place.city, p.get("city")) && point.isEmpty()
						&& (has(place.name, address) || has(place.address, address) || has(address, place.name))) {
					point.put("lat", place.lat);
					point.put("lng", place.lng);
				}
			}
			for (JSONObject city : cities()) {
				if (inCity(city, p.get("city"))) {
					for (JSONObject d : list(city, "districts")) {
						if (point.isEmpty() && (has(d.getString("areacity"), address) || has(address, d.getString("areacity")))) {
							point.put("lat", d.getDoubleValue("areawd"));
							point.put("lng", d.getDoubleValue("areajd"));
						}
					}
					if (point.isEmpty() && (has(city.getString("cityname"), address) || has(address, city.getString("cityname")))) {
						point.put("lat", city.getDoubleValue("citywd"));
						point.put("lng", city.getDoubleValue("cityjd"));
					}
				}
			}
			return point;
		}
		if (what.equals("reverse")) {
			double lat = Double.parseDouble(p.get("lat")), lng = Double.parseDouble(p.get("lng"));
			Place nearest = null;
			for (Place place : places()) {
				if (place.street != null && (nearest == null
						|| distance(lat, lng, place.lat, place.lng) < distance(lat, lng, nearest.lat, nearest.lng))) {
					nearest = place;
				}
			}
			JSONObject answer = new JSONObject(true);
			// A place farther than 30 km is not "here": nothing is known there.
			if (nearest != null && distance(lat, lng, nearest.lat, nearest.lng) <= 30000) {
				answer.put("address", nearest.city.getString("cityname") + nearest.address);
				answer.put("street", nearest.street);
				answer.put("streetNumber", nearest.streetNumber);
				answer.put("city", nearest.city.getString("cityname"));
				answer.put("cityCode", nearest.city.getString("bdcode"));
				answer.put("district", nearest.district);
			}
			return answer;
		}
		if (what.equals("suggest")) {
			JSONArray answer = new JSONArray();
			for (Place place : places()) {
				if (inCity(place.city, p.get("city")) && (has(place.name, p.get("keyword")) || has(place.address, p.get("keyword")))) {
					JSONObject s = new JSONObject(true);
					s.put("key", place.name);
					s.put("city", place.city.getString("cityname"));
					s.put("district", place.district);
					s.put("lat", place.lat);
					s.put("lng", place.lng);
					answer.add(s);
				}
			}
			return answer;
		}
		if (what.equals("nearby")) {
			final double lat = Double.parseDouble(p.get("lat")), lng = Double.parseDouble(p.get("lng"));
			double radius = Double.parseDouble(p.get("radius"));
			String keyword = p.get("keyword");
			List<Place> found = new ArrayList<Place>();
			for (Place place : places()) {
				if (distance(lat, lng, place.lat, place.lng) <= radius && (keyword == null || keyword.length() == 0
						|| keyword.equals(place.type) || has(place.name, keyword))) {
					found.add(place);
				}
			}
			Collections.sort(found, new Comparator<Place>() {
				@Override
				public int compare(Place a, Place b) {
					return Double.compare(distance(lat, lng, a.lat, a.lng), distance(lat, lng, b.lat, b.lng));
				}
			});
			JSONArray answer = new JSONArray();
			for (Place place : found) {
				JSONObject poi = new JSONObject(true);
				poi.put("name", place.name);
				poi.put("address", place.address);
				poi.put("lat", place.lat);
				poi.put("lng", place.lng);
				answer.add(poi);
			}
			return answer;
		}
		return null;
	}

	// ---- HTTP

	/** The query's parameters and, for a form-encoded body, the body's. */
	private static Map<String, String> params(HttpExchange exchange) throws IOException {
		Map<String, String> params = new HashMap<String, String>();
		parse(exchange.getRequestURI().getRawQuery(), params);
		InputStream in = exchange.getRequestBody();
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int n;
		while ((n = in.read(buffer)) != -1) {
			body.write(buffer, 0, n);
		}
		parse(body.toString(UTF8), params);
		return params;
	}

	private static void parse(String form, Map<String, String> params) throws IOException {
		if (form == null || form.length() == 0) {
			return;
		}
		for (String pair : form.split("&")) {
			int eq = pair.indexOf('=');
			String name = eq < 0 ? pair : pair.substring(0, eq);
			String value = eq < 0 ? "" : pair.substring(eq + 1);
			params.put(URLDecoder.decode(name, UTF8), URLDecoder.decode(value, UTF8));
		}
	}

	private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}
}
