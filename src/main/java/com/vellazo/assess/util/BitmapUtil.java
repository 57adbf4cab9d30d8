/*
 * Reading through openRawResource rather than decodeResource is what keeps the stored pixel size.
 * decodeStream gives null for data it cannot decode, and the stream is closed in finally with a
 * close failure only printed.
 */
package com.vellazo.assess.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/**
 * 图片读取
 */
public class BitmapUtil {

	private BitmapUtil() {
	}

	/** 读取资源图片的原始像素(不按屏幕密度缩放) */
	public static Bitmap readBitmap(Context context, int resId) {
		InputStream is = context.getResources().openRawResource(resId);
		try {
			return BitmapFactory.decodeStream(is);
		} finally {
			try {
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
