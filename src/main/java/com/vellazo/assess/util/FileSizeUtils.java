/*
 * Formats a byte count in the largest binary unit that keeps it at 1 or more.
 */
package com.vellazo.assess.util;

import java.text.DecimalFormat;

/**
 * 文件大小格式化
 */
public class FileSizeUtils {

	private FileSizeUtils() {
	}

	/** 字节数转为 B/KB/MB/GB 文字，如 1536 → "1.50KB"；0 及以下为 "0B" */
	public static String formatFileSize(long size) {
		if (size <= 0) {
			return "0B";
		}
		DecimalFormat df = new DecimalFormat("0.00");
		// Plain bytes stay whole and larger units get two decimals. Each limit is exclusive, so
		// 1048576 is "1.00MB".
		if (size < 1024) {
			return size + "B";
		} else if (size < 1024L * 1024) {
			return df.format(size / 1024.0) + "KB";
		} else if (size < 1024L * 1024 * 1024) {
			return df.format(size / (1024.0 * 1024)) + "MB";
		}
		return df.format(size / (1024.0 * 1024 * 1024)) + "GB";
	}
}
