// Stand-in for the daimajia swipe list's BaseSwipeAdapter: a list adapter whose rows hold a
// SwipeLayout. A row is made once by generateView and filled by fillValues every time it is
// shown; a reused row has its SwipeLayout (getSwipeLayoutResourceId) closed first.
package com.daimajia.swipe.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.daimajia.swipe.SwipeLayout;

public abstract class BaseSwipeAdapter extends BaseAdapter {

	/** Id of the SwipeLayout inside the row of position. */
	public abstract int getSwipeLayoutResourceId(int position);

	/** Makes a new row for position. */
	public abstract View generateView(int position, ViewGroup parent);

	/** Shows position's data in a row. */
	public abstract void fillValues(int position, View convertView);

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		if (v == null) {
			v = generateView(position, parent);
		} else {
			SwipeLayout swipeLayout = (SwipeLayout) v.findViewById(getSwipeLayoutResourceId(position));
			if (swipeLayout != null) {
				swipeLayout.close();
			}
		}
		fillValues(position, v);
		return v;
	}
}
