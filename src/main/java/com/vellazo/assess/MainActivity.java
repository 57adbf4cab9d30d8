/*
 * Main tab host switching four fragments inside main_content through a single transaction per
 * switch. onCreate skips state restore, wires the four tab layouts to onClick, then opens the tab
 * from the "num" extra. Each switch hides existing fragments, but removes and nulls the news
 * fragment, creates the target fragment lazily and highlights its tab, recording it in
 * TheApplication.currentTab. The second tab button starts BaiduMapActivity instead of switching.
 * Back needs two presses within two seconds to exit.
 */
package com.vellazo.assess;

import android.annotation.SuppressLint;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.vellazo.assess.activity.BaiduMapActivity;
import com.vellazo.assess.fragment.HomeFragment;
import com.vellazo.assess.fragment.MapHouseFragment;
import com.vellazo.assess.fragment.NewsFragment;
import com.vellazo.assess.fragment.UserFragment;
import com.vellazo.assess.util.AppLifecycle;

@SuppressLint("NewApi")
public class MainActivity extends BaseActivity implements View.OnClickListener {
	private FragmentManager fragmentManager;
	private RelativeLayout tab1Layout, tab2Layout, tab3Layout, tab4Layout;
	/**
	 * Set in onCreate so other classes can reach the running tab host; cleared when it is destroyed.
	 */
	public static MainActivity instance = null;
	/**
	 * Kept apart from BaseActivity's timestamp because this class overrides onKeyDown without
	 * calling super.
	 */
	private static long lastMainBackPressTime;
	private HomeFragment homeFragment;
	private MapHouseFragment mapHouseFragment;
	private NewsFragment newsFragment;
	private UserFragment userFragment;
	private TheApplication app;
	/**
	 * True between onResume and onPause.
	 */
	public boolean resumed = false;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Saved tab fragments are not restored: switchTab adds and tracks fresh ones.
		super.onCreate(null);
		setContentView(R.layout.activity_main);
		checkNetworkConnected(this);
		fragmentManager = getFragmentManager();
		instance = this;
		initTabs();
		showInitialTab();
	}

	// Opens the tab given by the "num" extra, the first tab by default
	private void showInitialTab() {
		Intent intent = getIntent();
		// A missing extra defaults to 1; 2 opens the map-house fragment, which the tab buttons
		// never show.
		int tab = intent.getIntExtra("num", 1);
		switchTab(tab);
	}

	@SuppressLint("NewApi")
	public void switchTab(int position) {
		// Example: switchTab(4) from tab 1 hides homeFragment, adds a new UserFragment on first
		// use, highlights rl_4, shows it, then commits; values outside 1 to 4 only hide.
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		hideAllFragments(transaction); // 首先隐藏所有页面
		switch (position) {
		case 1:
			if (homeFragment == null) {
				homeFragment = new HomeFragment();
				transaction.add(R.id.main_content, homeFragment);
			}
			if (position == 1) {
				updateTabBackground(1);
				transaction.show(homeFragment);
				if (app == null) {
					app = (TheApplication) getApplication();
				}
			}
			break;

		case 2:
			if (mapHouseFragment == null) {
				mapHouseFragment = new MapHouseFragment();
				transaction.add(R.id.main_content, mapHouseFragment);
			}
			if (position == 2) {
				updateTabBackground(2);
				transaction.show(mapHouseFragment);
				if (app == null) {
					app = (TheApplication) getApplication();
				}
			}
			break;
		case 3:
			if (newsFragment == null) {
				newsFragment = new NewsFragment();
				transaction.add(R.id.main_content, newsFragment);
			}
			if (position == 3) {
				updateTabBackground(3);
				transaction.show(newsFragment);
				if (app == null) {
					app = (TheApplication) getApplication();
				}
			}
			break;
		case 4:
			if (userFragment == null) {
				userFragment = new UserFragment();
				transaction.add(R.id.main_content, userFragment);
				TheApplication.currentTab = position;

			}
			if (position == 4) {
				updateTabBackground(4);
				transaction.show(userFragment);
				if (app == null) {
					app = (TheApplication) getApplication();
				}
			}
			break;
		}
		// Nothing takes effect until this commit.
		transaction.commit();
	}

	/**
	 * Clears all four backgrounds first so only the chosen tab stays red; a position outside 1 to
	 * 4 leaves none highlighted but still stores it in currentTab.
	 */
	public void updateTabBackground(int position) {
		TheApplication.currentTab = position;
		tab4Layout.setBackgroundDrawable(null);
		tab3Layout.setBackgroundDrawable(null);
		tab1Layout.setBackgroundDrawable(null);
		tab2Layout.setBackgroundDrawable(null);

		switch (position) {
		case 1:
			tab1Layout.setBackgroundResource(R.color.tab_red_bg);
			break;
		case 2:
			tab2Layout.setBackgroundResource(R.color.tab_red_bg);
			break;
		case 3:
			tab3Layout.setBackgroundResource(R.color.tab_red_bg);
			break;
		case 4:
			tab4Layout.setBackgroundResource(R.color.tab_red_bg);
			break;
		}
	}

	@SuppressLint("NewApi")
	private void hideAllFragments(FragmentTransaction transaction) {
		if (homeFragment != null) {
			transaction.hide(homeFragment);
		}
		if (newsFragment != null) {
			// The news fragment is removed and nulled rather than hidden, so each visit to tab 3
			// builds a fresh NewsFragment.
			transaction.remove(newsFragment);
			newsFragment = null;
		}
		if (mapHouseFragment != null) {
			transaction.hide(mapHouseFragment);
		}
		if (userFragment != null) {
			transaction.hide(userFragment);
		}
	}

	private void initTabs() {
		tab1Layout = (RelativeLayout) findViewById(R.id.rl_1);
		tab2Layout = (RelativeLayout) findViewById(R.id.rl_2);
		tab3Layout = (RelativeLayout) findViewById(R.id.rl_3);
		tab4Layout = (RelativeLayout) findViewById(R.id.rl_4);

		tab1Layout.setOnClickListener(this);
		tab2Layout.setOnClickListener(this);
		tab3Layout.setOnClickListener(this);
		tab4Layout.setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		resumed = true;
		// newsFragment is non-null only while tab 3 was the last switched-to tab, so resuming then
		// rebuilds a fresh news fragment.
		if (newsFragment != null) {
			switchTab(3);
		}
		super.onResume();
	}

	@Override
	protected void onPause() {
		resumed = false;
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// Compared with this so an older instance being destroyed cannot clear a newer one.
		if (instance == this) {
			instance = null;
		}
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_1:
			switchTab(1);
			break;
		case R.id.rl_2:
			// Opens the map screen as a separate activity; the current tab and highlight stay
			// unchanged.
			startActivity(new Intent(MainActivity.this, BaiduMapActivity.class));
			break;
		case R.id.rl_3:
			switchTab(3);
			break;
		case R.id.rl_4:
			switchTab(4);
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Example: first back press at 5000 ms (last press 0) shows the hint and returns true; a
		// press at 6200 ms, 1200 ms later, exits. Other keys return false without reaching super.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			long curTime = System.currentTimeMillis();
			if (curTime - lastMainBackPressTime > 2000) {
				showToast("再按一次退出程序");
				lastMainBackPressTime = curTime;
				return true;
			} else {
				AppLifecycle.exitApp();
			}
		}
		return false;
	}

}
