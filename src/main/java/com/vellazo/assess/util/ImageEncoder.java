package com.vellazo.assess.util;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * 把图片压缩后编码成文字(Base64)，以便放进 JSON 上传
 */
public class ImageEncoder {

	/**
	 * @param bitmap    图片
	 * @param imageType 图片类型名(如 "png")，仅作标注；压缩格式由 format 决定
	 * @param format    压缩格式
	 */
	public String encode(Bitmap bitmap, String imageType, Bitmap.CompressFormat format) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(format, 100, out);
		return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
	}
}
