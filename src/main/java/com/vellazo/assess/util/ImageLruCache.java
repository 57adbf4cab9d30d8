/*
 * Bounds in-memory bitmaps by their byte size and puts each bitmap that leaves the cache into the
 * static soft-reference map on ImageMemoryCache.
 */
package com.vellazo.assess.util;

import android.graphics.Bitmap;
import android.util.Log;
import android.util.LruCache;

import java.lang.ref.SoftReference;

/*
 * 图片LRU的Cache类：
 * 	包括：对应的控制的Cache算法初始化，满溢后的执行方法，以及图片大小的计算方法
 *
 * 重写sizeOf()方法内容：entrySize(key, value);
 * 自定义的单位为：字节(Byte)
 *
 * 重写entryRemoved方法，被移出的值放入软引用Cache
 */
class ImageLruCache extends LruCache<String, Bitmap>{
	
	final ImageMemoryCache owner;

	// 构造方法
	ImageLruCache(ImageMemoryCache imageMemoryCache, int maxSize) {
		super(maxSize); // 父类构造方法
		owner = imageMemoryCache;
	}

	// 满溢后的方法
	@Override
	protected void entryRemoved(boolean evicted, String key, Bitmap oldValue,
								Bitmap newValue) {
		// 如果LRU缓存已经满了，移到软引用Cache中
		moveToSoftRef(evicted, key, oldValue, newValue);
	}
	
	// 获取大小的方法
	@Override
	protected int sizeOf(String key, Bitmap value) {
		return entrySize(key, value);
	}
	
	// 计算byte大小的方法：每行字节数*高度
	protected int entrySize(String key, Bitmap value){
		// Gives bytes per row times height. For example, a 100x100 ARGB_8888 bitmap has 400 bytes
		// per row and so counts 40000, which means maxSize is in bytes.
		return null != value ? value.getRowBytes() * value.getHeight() : 0;
	}
	
	// 移出操作
	protected void moveToSoftRef(boolean evicted, String key, Bitmap oldValue,
			Bitmap newValue) {
		// LruCache calls entryRemoved on eviction, on explicit removal and on replacement. Because
		// evicted is ignored, the old bitmap goes to the soft map in all three cases.
		if (null != oldValue) {
			Log.d("ImageMemoryCache", "LruCache is full,move to SoftRefernceCache");
			ImageMemoryCache.softCache.put(key, new SoftReference<Bitmap>(oldValue));
		}
	}
}
