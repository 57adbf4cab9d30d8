// Stand-in for the Umeng social SDK's UMImage: an image to share, given as a drawable resource
// or as an address. It keeps what it was given.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage implements UMediaObject {

	private final int resId;
	private final String url;

	public UMImage(Context context, int resId) {
		this.resId = resId;
		this.url = null;
	}

	public UMImage(Context context, String url) {
		this.resId = 0;
		this.url = url;
	}

	/** The drawable resource, 0 for an image given by address. */
	public int getResId() {
		return resId;
	}

	/** The address, null for an image given as a resource. */
	public String getUrl() {
		return url;
	}
}
