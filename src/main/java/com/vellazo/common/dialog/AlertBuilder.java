package com.vellazo.common.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.vellazo.assess.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * An iOS-style alert or action sheet laid over the activity's content view (layout_alertview).
 * The buttons are items followed by others; a tap on one reports its index 0..n to the listener,
 * the cancel button reports -1, and either closes the view. items are drawn in the destructive
 * colour, others in the normal one.
 */
public class AlertBuilder {

	public enum DialogStyle {
		Alert, ActionSheet
	}

	private static final int CANCEL_POSITION = -1;

	private final String title;
	private final String msg;
	private final String cancel;
	private final List<String> destructives = new ArrayList<String>();
	private final List<String> buttons = new ArrayList<String>();
	private final Context context;
	private final DialogStyle style;
	private final ItemSelectListener listener;
	/**
	 * true lays an Alert's buttons out as a list whatever their count; otherwise up to two
	 * buttons (cancel included) sit side by side.
	 */
	private final boolean listLayout;
	private boolean cancelable;
	private ResultCallback resultCallback;
	private ViewGroup rootView;

	/**
	 * title, msg, cancel, items and others may each be null: a null text is not shown, a null
	 * cancel leaves out the cancel button, a null array adds no buttons. context must be the
	 * activity the view is shown over.
	 */
	public AlertBuilder(String title, String msg, String cancel, String[] items, String[] others, Context context,
			DialogStyle style, ItemSelectListener listener, boolean listLayout) {
		this.title = title;
		this.msg = msg;
		this.cancel = cancel;
		if (items != null) {
			destructives.addAll(Arrays.asList(items));
			buttons.addAll(destructives);
		}
		if (others != null) {
			buttons.addAll(Arrays.asList(others));
		}
		this.context = context;
		this.style = style;
		this.listener = listener;
		this.listLayout = listLayout;
	}

	/**
	 * true lets a tap outside the box close it, reporting nothing.
	 */
	public AlertBuilder setCancelable(boolean cancelable) {
		this.cancelable = cancelable;
		return this;
	}

	/**
	 * The callback receives the reported position (an Integer) after the listener.
	 */
	public AlertBuilder setResultCallback(ResultCallback callback) {
		this.resultCallback = callback;
		return this;
	}

	public void show() {
		if (rootView != null && rootView.getParent() != null) {
			return;
		}
		LayoutInflater inflater = LayoutInflater.from(context);
		Resources res = context.getResources();
		ViewGroup parent = (ViewGroup) ((Activity) context).findViewById(android.R.id.content);
		rootView = (ViewGroup) inflater.inflate(R.layout.layout_alertview, parent, false);
		ViewGroup container = (ViewGroup) rootView.findViewById(R.id.content_container);
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) container.getLayoutParams();
		if (style == DialogStyle.Alert) {
			int margin = res.getDimensionPixelSize(R.dimen.margin_alert_left_right);
			params.gravity = Gravity.CENTER;
			params.setMargins(margin, 0, margin, 0);
			container.addView(buildAlert(inflater, container));
		} else {
			int margin = res.getDimensionPixelSize(R.dimen.margin_actionsheet_left_right);
			params.gravity = Gravity.BOTTOM;
			params.setMargins(margin, 0, margin, margin);
			container.addView(buildActionSheet(inflater, container));
		}
		container.setLayoutParams(params);
		// The box takes its own taps; a tap on the dimmed rest closes the view only when cancelable.
		container.setClickable(true);
		rootView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (cancelable) {
					dismiss();
				}
			}
		});
		parent.addView(rootView);
	}

	private void dismiss() {
		if (rootView != null && rootView.getParent() != null) {
			((ViewGroup) rootView.getParent()).removeView(rootView);
		}
	}

	private void onSelected(int position) {
		dismiss();
		if (listener != null) {
			listener.onItemSelected(this, position);
		}
		if (resultCallback != null) {
			resultCallback.onResult(position);
		}
	}

	private View buildAlert(LayoutInflater inflater, ViewGroup container) {
		View view = inflater.inflate(R.layout.layout_alertview_alert, container, false);
		initHeader(view);
		int count = buttons.size() + (cancel != null ? 1 : 0);
		if (!listLayout && count <= 2) {
			View inflated = ((ViewStub) view.findViewById(R.id.viewStubHorizontal)).inflate();
			LinearLayout loAlertButtons = (LinearLayout) inflated.findViewById(R.id.loAlertButtons);
			if (cancel != null) {
				addButton(inflater, loAlertButtons, cancel, CANCEL_POSITION,
						R.color.textColor_alert_button_cancel);
			}
			for (int i = 0; i < buttons.size(); i++) {
				addButton(inflater, loAlertButtons, buttons.get(i), i, colorOf(i));
			}
		} else {
			View inflated = ((ViewStub) view.findViewById(R.id.viewStubVertical)).inflate();
			ListView listView = (ListView) inflated.findViewById(R.id.alertButtonListView);
			// In the list the cancel button is the last row.
			List<String> rows = new ArrayList<String>(buttons);
			if (cancel != null) {
				rows.add(cancel);
			}
			initList(listView, rows);
		}
		return view;
	}

	private View buildActionSheet(LayoutInflater inflater, ViewGroup container) {
		View view = inflater.inflate(R.layout.layout_alertview_actionsheet, container, false);
		initHeader(view);
		initList((ListView) view.findViewById(R.id.alertButtonListView), buttons);
		TextView tvAlertCancel = (TextView) view.findViewById(R.id.tvAlertCancel);
		if (cancel == null) {
			tvAlertCancel.setVisibility(View.GONE);
		} else {
			tvAlertCancel.setText(cancel);
			tvAlertCancel.setOnClickListener(new PositionClickListener(CANCEL_POSITION));
		}
		return view;
	}

	private void initHeader(View view) {
		TextView tvAlertTitle = (TextView) view.findViewById(R.id.tvAlertTitle);
		TextView tvAlertMsg = (TextView) view.findViewById(R.id.tvAlertMsg);
		if (title == null) {
			tvAlertTitle.setVisibility(View.GONE);
		} else {
			tvAlertTitle.setText(title);
		}
		if (msg == null) {
			tvAlertMsg.setVisibility(View.GONE);
		} else {
			tvAlertMsg.setText(msg);
		}
		if (title == null && msg == null) {
			view.findViewById(R.id.loAlertHeader).setVisibility(View.GONE);
		}
	}

	/**
	 * Rows past the buttons (the cancel row of a vertical alert) report -1.
	 */
	private void initList(ListView listView, List<String> rows) {
		listView.setAdapter(new AlertViewAdapter(rows, destructives));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				onSelected(position < buttons.size() ? position : CANCEL_POSITION);
			}
		});
	}

	private void addButton(LayoutInflater inflater, LinearLayout parent, String text, int position, int colorId) {
		View view = inflater.inflate(R.layout.item_alertbutton, parent, false);
		TextView tvAlert = (TextView) view.findViewById(R.id.tvAlert);
		tvAlert.setText(text);
		tvAlert.setTextColor(context.getResources().getColor(colorId));
		view.setOnClickListener(new PositionClickListener(position));
		parent.addView(view, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
	}

	private int colorOf(int position) {
		return position < destructives.size() ? R.color.textColor_alert_button_destructive
				: R.color.textColor_alert_button_others;
	}

	private class PositionClickListener implements View.OnClickListener {
		private final int position;

		PositionClickListener(int position) {
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			onSelected(position);
		}
	}
}
