/*
 * Inflates the map-house layout and keeps the attached MainActivity.
 */
package com.vellazo.assess.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vellazo.assess.BaseFragment;
import com.vellazo.assess.MainActivity;
import com.vellazo.assess.R;

public class MapHouseFragment extends BaseFragment{

	private MainActivity mainActivity;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The cast throws if the fragment is attached to anything other than MainActivity.
		mainActivity = (MainActivity) activity;
	}

	@SuppressLint("NewApi")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// A new view is inflated into BaseFragment's rootView on every call, with no reuse of an
		// earlier one.
		rootView = inflater.inflate(R.layout.map_house_main, null, false);
		return rootView;
	}

}
