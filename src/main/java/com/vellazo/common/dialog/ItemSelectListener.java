/*
 * Callback for a chosen dialog entry: an object plus a position.
 */
package com.vellazo.common.dialog;

public interface ItemSelectListener {

    abstract void onItemSelected(Object obj, int pos);
}
