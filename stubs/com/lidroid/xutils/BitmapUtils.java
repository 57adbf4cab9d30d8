// Stand-in for xUtils 2's BitmapUtils: display(view, url) shows the loading image, downloads the
// picture over HTTP (or reads it from its file, for a path starting with "/") on a worker thread,
// decodes it with BitmapFactory and sets it on the view on the main thread (ImageView: its bitmap;
// any other view: its background), or shows the load-failed image when that fails. Decoded
// pictures are kept in a small in-memory LRU cache; there is no disk cache.
package com.lidroid.xutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.view.View;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BitmapUtils {

	private static final LruCache<String, Bitmap> MEMORY_CACHE = new LruCache<String, Bitmap>(
			(int) Math.min(Runtime.getRuntime().maxMemory() / 8, Integer.MAX_VALUE)) {
		@Override
		protected int sizeOf(String key, Bitmap value) {
			return value.getByteCount();
		}
	};

	private final Context context;
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	/** The URL each view should show last, so a recycled list view keeps only its newest picture. */
	private final Map<View, String> pending = new WeakHashMap<View, String>();
	private int connectTimeout = 15000;
	private int loadingImage;
	private int loadFailedImage;
	private Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;
	private boolean diskCacheEnabled;
	private int threadPoolSize = 3;
	private ExecutorService executor;

	public BitmapUtils(Context context) {
		this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
	}

	public void configDefaultConnectTimeout(int connectTimeout) {
		this.connectTimeout = connectTimeout;
	}

	public void configDefaultLoadingImage(int resId) {
		this.loadingImage = resId;
	}

	public void configDefaultLoadFailedImage(int resId) {
		this.loadFailedImage = resId;
	}

	public void configDefaultBitmapConfig(Bitmap.Config config) {
		this.bitmapConfig = config;
	}

	/** Recorded only: this stand-in never keeps a disk cache. */
	public void configDiskCacheEnabled(boolean enabled) {
		this.diskCacheEnabled = enabled;
	}

	public synchronized void configThreadPoolSize(int size) {
		if (size > 0 && size != threadPoolSize) {
			threadPoolSize = size;
			if (executor != null) {
				executor.shutdown();
				executor = null;
			}
		}
	}

	private synchronized ExecutorService executor() {
		if (executor == null) {
			executor = Executors.newFixedThreadPool(threadPoolSize);
		}
		return executor;
	}

	public <T extends View> void display(final T view, final String url) {
		if (view == null) {
			return;
		}
		synchronized (pending) {
			pending.put(view, url);
		}
		if (url == null || url.length() == 0) {
			setResource(view, loadFailedImage);
			return;
		}
		Bitmap cached = MEMORY_CACHE.get(url);
		if (cached != null) {
			setBitmap(view, cached);
			return;
		}
		setResource(view, loadingImage);
		final int timeout = connectTimeout;
		final Bitmap.Config config = bitmapConfig;
		executor().execute(new Runnable() {
			@Override
			public void run() {
				final Bitmap bitmap = download(url, timeout, config);
				if (bitmap != null) {
					MEMORY_CACHE.put(url, bitmap);
				}
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						synchronized (pending) {
							if (!url.equals(pending.get(view))) {
								return;
							}
							pending.remove(view);
						}
						if (bitmap != null) {
							setBitmap(view, bitmap);
						}
						else {
							setResource(view, loadFailedImage);
						}
					}
				});
			}
		});
	}

	private static Bitmap download(String url, int timeout, Bitmap.Config config) {
		// A path on the device (a photo just taken or picked) is read from its file.
		if (url.startsWith("/")) {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inPreferredConfig = config;
			return BitmapFactory.decodeFile(url, options);
		}
		HttpURLConnection connection = null;
		InputStream in = null;
		try {
			connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(timeout);
			connection.setReadTimeout(timeout);
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			in = connection.getInputStream();
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inPreferredConfig = config;
			return BitmapFactory.decodeStream(in, null, options);
		}
		catch (Exception e) {
			return null;
		}
		finally {
			if (in != null) {
				try {
					in.close();
				}
				catch (Exception ignored) {
				}
			}
			if (connection != null) {
				connection.disconnect();
			}
		}
	}

	private void setBitmap(View view, Bitmap bitmap) {
		if (view instanceof ImageView) {
			((ImageView) view).setImageBitmap(bitmap);
		}
		else {
			view.setBackground(new BitmapDrawable(context.getResources(), bitmap));
		}
	}

	private void setResource(View view, int resId) {
		if (resId == 0) {
			return;
		}
		if (view instanceof ImageView) {
			((ImageView) view).setImageResource(resId);
		}
		else {
			view.setBackgroundResource(resId);
		}
	}
}
