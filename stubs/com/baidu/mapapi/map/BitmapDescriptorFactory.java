// Stand-in for the Baidu map SDK's BitmapDescriptorFactory: turns a drawable resource, a bitmap
// or a (detached) view into a BitmapDescriptor. The callers create an instance and call the
// factory methods through it.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.View.MeasureSpec;

import com.baidu.mapapi.SDKInitializer;

public class BitmapDescriptorFactory {

	public BitmapDescriptorFactory() {
	}

	/** Draws the drawable resource at its intrinsic size; needs SDKInitializer.initialize. */
	public static BitmapDescriptor fromResource(int resId) {
		Drawable drawable = SDKInitializer.getContext().getResources().getDrawable(resId);
		int w = Math.max(1, drawable.getIntrinsicWidth());
		int h = Math.max(1, drawable.getIntrinsicHeight());
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		drawable.setBounds(0, 0, w, h);
		drawable.draw(new Canvas(bitmap));
		return new BitmapDescriptor(bitmap);
	}

	/** Copies the bitmap, so later drawing on or recycling the original does not change it. */
	public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
		return new BitmapDescriptor(bitmap.copy(Bitmap.Config.ARGB_8888, false));
	}

	/** Measures the view at its wanted size, lays it out and draws it into a bitmap. */
	public static BitmapDescriptor fromView(View view) {
		int spec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		view.measure(spec, spec);
		int w = view.getMeasuredWidth();
		int h = view.getMeasuredHeight();
		view.layout(0, 0, w, h);
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, w), Math.max(1, h), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return new BitmapDescriptor(bitmap);
	}
}
