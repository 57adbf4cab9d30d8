/*
 * Pairs a strong LRU cache, built with this instance, with a static soft-reference map. Because
 * softCache is static, every instance shares the same soft map.
 */
package com.vellazo.assess.util;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 图片内存缓存：强引用的 LRU 缓存(ImageLruCache，按字节计)，被挤出的图片移入软引用缓存 softCache
 */
public class ImageMemoryCache {

	/** 从 LRU 缓存移出的图片，内存紧张时可被回收 */
	static final Map<String, SoftReference<Bitmap>> softCache = Collections
			.synchronizedMap(new LinkedHashMap<String, SoftReference<Bitmap>>());

	final ImageLruCache lruCache;

	/** LRU 缓存占用可用内存的 1/8 */
	public ImageMemoryCache() {
		// A 256 MB heap limit gives 33554432 bytes. The int cast holds the value while maxMemory
		// stays under 16 GiB.
		int maxBytes = (int) (Runtime.getRuntime().maxMemory() / 8);
		lruCache = new ImageLruCache(this, maxBytes);
	}
}
