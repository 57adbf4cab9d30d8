/*
 * Stores text as one file per key in a CacheStore folder under the app's cache directory, through
 * a single instance built on the application context. put writes the expiry header and the value
 * together. getString reads the whole file, splits it at the first newline and returns the rest,
 * and deletes the file when the header is missing, unreadable or past due. Both reading and
 * writing lock on the instance.
 */
package com.vellazo.assess.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 文本缓存：每个键一个文件，存放在应用缓存目录下，重启后仍可读取(离线时使用)。
 * 文件第一行是过期时刻(毫秒，-1 表示不过期)，其后是内容；过期的条目读取时返回 null 并删除。
 */
public class CacheStore {

	private static final String DIR_NAME = "CacheStore";
	private static final String CHARSET = "UTF-8";
	private static final long NO_EXPIRY = -1;

	private static CacheStore instance;

	private final File cacheDir;

	private CacheStore(Context context) {
		cacheDir = new File(context.getCacheDir(), DIR_NAME);
	}

	public static synchronized CacheStore getInstance(Context context) {
		if (instance == null) {
			instance = new CacheStore(context.getApplicationContext());
		}
		return instance;
	}

	public static CacheStore get(Context context) {
		return getInstance(context);
	}

	/** 保存，不过期 */
	public void put(String key, String value) {
		write(key, value, NO_EXPIRY);
	}

	/** 保存，saveTime 毫秒后过期 */
	public void put(String key, String value, int saveTime) {
		// saveTime is an int of milliseconds, so the longest lifetime is about 24.8 days; 60000
		// stores now plus 60000 as the expiry.
		write(key, value, System.currentTimeMillis() + saveTime);
	}

	/** 读取；没有或已过期时返回 null */
	public synchronized String getString(String key) {
		File file = fileFor(key);
		if (!file.exists()) {
			return null;
		}
		String content;
		try {
			content = readFile(file);
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
		// Only the first newline is the split, so a value with its own newlines comes back whole:
		// "-1\na\nb" gives "a\nb".
		int lineEnd = content.indexOf('\n');
		if (lineEnd < 0) {
			file.delete();
			return null;
		}
		long expiry;
		try {
			expiry = Long.parseLong(content.substring(0, lineEnd));
		} catch (NumberFormatException e) {
			file.delete();
			return null;
		}
		// An entry still counts at exactly its expiry millisecond; only a later read removes it.
		if (expiry != NO_EXPIRY && System.currentTimeMillis() > expiry) {
			file.delete();
			return null;
		}
		return content.substring(lineEnd + 1);
	}

	public String getAsString(String key) {
		return getString(key);
	}

	private synchronized void write(String key, String value, long expiry) {
		File file = fileFor(key);
		// A null value deletes the file, so put(key, null) removes the entry.
		if (value == null) {
			file.delete();
			return;
		}
		if (!cacheDir.exists()) {
			cacheDir.mkdirs();
		}
		OutputStream out = null;
		try {
			out = new FileOutputStream(file);
			// Header and value go out in one write. If it fails, the partial file is deleted so a
			// later read finds nothing.
			out.write((expiry + "\n" + value).getBytes(CHARSET));
		} catch (IOException e) {
			e.printStackTrace();
			file.delete();
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	private File fileFor(String key) {
		try {
			// URL-encoding turns any key into one flat file name, e.g. "a/b c" becomes "a%2Fb+c".
			return new File(cacheDir, URLEncoder.encode(key, CHARSET));
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		}
	}

	private static String readFile(File file) throws IOException {
		InputStream in = new FileInputStream(file);
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int n;
			while ((n = in.read(buffer)) != -1) {
				bytes.write(buffer, 0, n);
			}
			// All bytes are gathered before decoding, so a UTF-8 character split across two
			// 4096-byte reads stays intact.
			return new String(bytes.toByteArray(), CHARSET);
		} finally {
			in.close();
		}
	}
}
