/*
 * Builds a title bar from a layout holding back, city name, map, title, submit, explain and
 * placeholder text views. On construction it routes clicks on five of them to itself. It also
 * checks which activity type the context is and makes the back button visible, and on some screens
 * the map, explain or placeholder view. Clicks go to listeners the host sets, and the back button
 * finishes the hosting activity when no return listener is set. The submit view can be disabled or
 * enabled, which also switches its text color.
 */
package com.vellazo.assess.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vellazo.assess.R;
import com.vellazo.assess.activity.AboutUsActiivty;
import com.vellazo.assess.activity.AccessActivity;
import com.vellazo.assess.activity.AddLpxxActivity;
import com.vellazo.assess.activity.AddLpxxSuccessActivity;
import com.vellazo.assess.activity.ApplySuccessActivity;
import com.vellazo.assess.activity.AssessExplainActivity;
import com.vellazo.assess.activity.AssessLogActivity;
import com.vellazo.assess.activity.AssessReportActivity;
import com.vellazo.assess.activity.AssessResultActivity;
import com.vellazo.assess.activity.HouseDetailsActivity;
import com.vellazo.assess.activity.IntegerShopActivity;
import com.vellazo.assess.activity.IntegralDetailActivity;
import com.vellazo.assess.activity.IntegralStateActivity;
import com.vellazo.assess.activity.LoanActivity;
import com.vellazo.assess.activity.LoanExplainActivity;
import com.vellazo.assess.activity.LoginActivity;
import com.vellazo.assess.activity.MessageDetailsActivity;
import com.vellazo.assess.activity.MessageLogActivity;
import com.vellazo.assess.activity.MoreSelectCityActivity;
import com.vellazo.assess.activity.MyDataActivity;
import com.vellazo.assess.activity.MyMoneyActivity;
import com.vellazo.assess.activity.MyMoneyMapActivity;
import com.vellazo.assess.activity.NewHousesDetailsActivity;
import com.vellazo.assess.activity.OnLineLoanActivity;
import com.vellazo.assess.activity.OnLineLoanExplainActivity;
import com.vellazo.assess.activity.SearchActivity;
import com.vellazo.assess.activity.SyReportActivity;
import com.vellazo.assess.activity.SyReportSuccessActivity;

public class TitleWidget extends RelativeLayout implements View.OnClickListener{
	public final static String TAG = TitleWidget.class.getSimpleName();
	/**
	 * Kept for the back button's default, which casts it to Activity and finishes it.
	 */
	private Context context;
	private TextView backView,mapView , titleView, submitView ,  explainView , nullView ;
	public TextView cityNameView;

	/**
	 * All start null; each is set only by its matching setter.
	 */
	private ReturnListener returnListener;
	private SubmitListener submitListener;
	private CityNameListener cityNameListener;
	private ExplainListener explainListener;
	private TvMapListener tvMapListener;
	
	public TitleWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public TitleWidget(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public TitleWidget(Context context) {
		super(context);
		init(context);
	}

	private void init(Context context) {
		this.context = context;
		// Attaches the inflated layout to this view, so the findViewById lookups below find its
		// children.
		LayoutInflater.from(this.context).inflate(R.layout.common_widget_title, this , true);
		backView = (TextView) findViewById(R.id.tv_back);
		cityNameView = (TextView) findViewById(R.id.tv_cityname);
		mapView = (TextView) findViewById(R.id.tv_map);
		titleView = (TextView) findViewById(R.id.tv_title);
		submitView = (TextView) findViewById(R.id.tv_submit);
		explainView = (TextView) findViewById(R.id.tv_explain);
		// The placeholder view gets no click listener; only its visibility changes, on the search
		// screen.
		nullView = (TextView) findViewById(R.id.tv_null);
		backView.setOnClickListener(this);
		mapView.setOnClickListener(this);
		cityNameView.setOnClickListener(this);
		explainView.setOnClickListener(this);
		submitView.setOnClickListener(this);
			// The first matching type wins, and a context that matches none leaves every
			// visibility as the layout sets it; instanceof also matches subclasses, so an activity
			// extending a listed type takes that type's branch.
			if (context instanceof MoreSelectCityActivity) {
				backView.setVisibility(View.VISIBLE);
			}else if (context instanceof AccessActivity) {
				backView.setVisibility(View.VISIBLE);
			}else if (context instanceof OnLineLoanActivity) {
				// Besides back, only four screens show an extra view: online loan and integral
				// detail show explain, my money shows map, and search shows the placeholder.
				backView.setVisibility(View.VISIBLE);
				explainView.setVisibility(View.VISIBLE);
			}else if (context instanceof LoanExplainActivity) {
				backView.setVisibility(View.VISIBLE);
			}else if (context instanceof AboutUsActiivty) {
				backView.setVisibility(View.VISIBLE);
			}else if (context instanceof LoginActivity) {
				backView.setVisibility(View.VISIBLE);
			}else if (context instanceof IntegerShopActivity) {
				backView.setVisibility(View.VISIBLE);
			}else if (context instanceof LoanActivity) {
				backView.setVisibility(View.VISIBLE);
			}else if (context instanceof MessageLogActivity) {
				backView.setVisibility(View.VISIBLE);
			}else if (context instanceof AssessLogActivity) {
				backView.setVisibility(View.VISIBLE);
			}else if (context instanceof MyMoneyActivity) {
				backView.setVisibility(View.VISIBLE);
				mapView.setVisibility(View.VISIBLE);
			}else if (context instanceof IntegralStateActivity) {
				backView.setVisibility(View.VISIBLE);
			}else if (context instanceof IntegralDetailActivity) {
				backView.setVisibility(View.VISIBLE);
				explainView.setVisibility(View.VISIBLE);
			}else if (context instanceof NewHousesDetailsActivity) {
				backView.setVisibility(View.VISIBLE);
			}else if (context instanceof MessageDetailsActivity) {
				backView.setVisibility(View.VISIBLE);
			}else if (context instanceof OnLineLoanExplainActivity) {
				backView.setVisibility(View.VISIBLE);
			}else if (context instanceof MyDataActivity) {
				backView.setVisibility(View.VISIBLE);
			}else if (context instanceof AssessExplainActivity) {
				backView.setVisibility(View.VISIBLE);
			}else if (context instanceof MyMoneyMapActivity) {
				backView.setVisibility(View.VISIBLE);
			}else if (context instanceof AssessResultActivity) {
				backView.setVisibility(View.VISIBLE);
			}else if (context instanceof HouseDetailsActivity) {
				backView.setVisibility(View.VISIBLE);
			}else if (context instanceof SearchActivity) {
				backView.setVisibility(View.VISIBLE);
				nullView.setVisibility(View.VISIBLE);
			}else if (context instanceof AddLpxxActivity) {
				backView.setVisibility(View.VISIBLE);
			}else if (context instanceof AddLpxxSuccessActivity) {
				backView.setVisibility(View.VISIBLE);
			}else if (context instanceof ApplySuccessActivity) {
				backView.setVisibility(View.VISIBLE);
			}else if (context instanceof AssessReportActivity) {
				backView.setVisibility(View.VISIBLE);
			}else if (context instanceof SyReportActivity) {
				backView.setVisibility(View.VISIBLE);
			}else if (context instanceof SyReportSuccessActivity) {
				backView.setVisibility(View.VISIBLE);
			}
			// Starts with an empty title; hosts call setTitle afterwards.
			setTitle("");
	}

	public void setTitle(String str) {
		titleView.setText(str);
	}

	/**
	 * Passing null brings back the default back action of finishing the activity.
	 */
	public void setReturnListener(ReturnListener returnListener) {
		this.returnListener = returnListener;
	}

	public void setSubmitListener(SubmitListener submitListener) {
		this.submitListener = submitListener;
	}
	
	public void setCityNameListener(CityNameListener cityNameListener) {
		this.cityNameListener = cityNameListener;
	}
	
	public void setExplainListener(ExplainListener explainListener) {
		this.explainListener = explainListener;
	}
	
	public void setTvMapListener(TvMapListener tvMapListener) {
		this.tvMapListener = tvMapListener;
	}
	
	/**
	 * Once not clickable, the submit view delivers no taps, so onSubmit is not called until
	 * enableSubmit.
	 */
	public void disableSubmit() {
		submitView.setTextColor(getResources().getColor(R.color.gray_text_color));
		submitView.setClickable(false);
	}
	
	/**
	 * Undoes disableSubmit, restoring the red text and tap delivery.
	 */
	public void enableSubmit() {
		submitView.setTextColor(getResources().getColor(R.color.red));
		submitView.setClickable(true);
	}

	@Override
	public void onClick(View v) {
		// Only the back case checks for a missing listener, so the city name, explain, submit and
		// map listeners must each be set before their view can be tapped.
		switch (v.getId()) {
			case R.id.tv_back:
				// Without a return listener the context is cast to Activity and finished, so the
				// widget must be created with an activity context.
				if (returnListener != null) {
					returnListener.onReturn(v);
				} else {
					((Activity) context).finish();
				}
				break;
			case R.id.tv_cityname:
				cityNameListener.onCityNameClick(v);
				break;
			case R.id.tv_explain:
				explainListener.onExplain(v);
				break;
			case R.id.tv_submit:
				submitListener.onSubmit(v);
				break;
			case R.id.tv_map:
				tvMapListener.onTvMap(v);
				break;
			default:
				break;
		}
	}

	interface ClickListener {
		public void onViewClick(View v);
	}
	
	public interface ReturnListener {
		public void onReturn(View v);
	}
	
	interface SubmitListener {
		public void onSubmit(View v);
	}
	
	public interface CityNameListener {
		public void onCityNameClick(View v);
	}
	
	public interface ExplainListener {
		public void onExplain(View v);
	}
	
	public interface TvMapListener {
		public void onTvMap(View v);
	}
	
}
