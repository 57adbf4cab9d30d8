/*
 * Click handler that closes the PhoneShowDialert screen it was built with by calling finish on it.
 */
package com.vellazo.assess.activity;

import android.view.View;

class DialertCloseListener implements View.OnClickListener {
	final PhoneShowDialert dialert;

	DialertCloseListener(PhoneShowDialert dialert) {
		this.dialert = dialert;
	}
	
	@Override
	public void onClick(View v) {
		dialert.finish();
	}
}
