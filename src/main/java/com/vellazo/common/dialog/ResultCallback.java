/*
 * Single-method callback carrying one result object; DialogFactory hands it to
 * AlertBuilder.setResultCallback.
 */
package com.vellazo.common.dialog;

/**
 * callback
 * 
 */
public interface ResultCallback {
	abstract void onResult(Object data);
}
