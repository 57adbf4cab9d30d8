/*
 * Shows the valuation price history of one project as a list and a line chart. onCreate reads the
 * project name ("lpmc") and code ("lpnm"), and initViews binds the views and, if the network is
 * available, hands a HouseDataFetchTask with the user id and the "pglsnm" extra to DataManager.
 * HouseDetailsAssessPriceAapter renders list rows with their change percentage, unit price and
 * total in units of 万. showPriceChart reverses the rows, builds one line of rounded unit prices
 * labelled by month, sets Y bounds aligned to steps of 200, and styles and animates the chart.
 */
package com.vellazo.assess.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.vellazo.assess.BaseActivity;
import com.vellazo.assess.R;
import com.vellazo.assess.adapter.AFinalAdapter;
import com.vellazo.assess.entity.HouseData;
import com.vellazo.assess.entity.UserInfo;
import com.vellazo.assess.util.DataManager;
import com.vellazo.assess.util.LogUtil;
import com.vellazo.assess.view.TitleWidget;
import com.vellazo.common.net.ApiUrls;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class HouseDetailsActivity extends BaseActivity {

	/**
	 * bindView reads rows through this field rather than through its own instance, so it must
	 * point to the adapter being bound.
	 */
	public HouseAssessPriceAapter priceAdapter;
	private TitleWidget titleWidget;
	ListView listView;
	private LineChart chart;
	/**
	 * Created at field initialisation with a reference to this activity.
	 */
	public Handler handler = new HouseDataHandler(this);
	private DataManager requester;
	private String projectName = "";
	String projectCode = "";
	private RelativeLayout detailsLayout;
	private TextView nameView;

	/**
	 * One row per House: time, price change with an up or down arrow, whole unit price and
	 * formatted total.
	 */
	public class HouseAssessPriceAapter extends AFinalAdapter<HouseData.House> {

		public HouseAssessPriceAapter(Context context) {
			super(context);
		}

		@Override
		protected View bindView(int pos, View convertView, ViewGroup parent) {
			// View-holder reuse: views are looked up once per inflated row and cached through
			// setTag.
			ViewHolder holder = null;
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = View.inflate(HouseDetailsActivity.this,
						R.layout.hourse_data_item, null);
				holder.timeView =  (TextView) convertView.findViewById(R.id.tv_sj);
				holder.unitPriceView = (TextView) convertView.findViewById(R.id.tv_dj);
				holder.totalView = (TextView) convertView.findViewById(R.id.tv_zj);
				holder.changeView = (TextView) convertView.findViewById(R.id.tv_price_uporDown);
				holder.arrowView = (ImageView) convertView.findViewById(R.id.iv_price_upordowm);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			HouseData.House hc = priceAdapter.getItems().get(pos);
			
			holder.timeView.setText(hc.pgsj);
			double big = 0;
			// An empty or non-numeric jgfd is treated as 0, which shows "0.0%" with the up arrow.
			if (TextUtils.isEmpty(hc.jgfd)) {
				big = 0;
			} else {
				try {
					big = Double.parseDouble(hc.jgfd);
				} catch (NumberFormatException e) {
					big = 0;
					e.printStackTrace();
				}
			}
			// Zero counts as a rise, so it gets the up arrow.
			if (big >= 0) {
				holder.arrowView.setBackgroundResource(R.drawable.home_up);
			} else {
				holder.arrowView.setBackgroundResource(R.drawable.home_down);
			}
			// Truncates toward zero to two decimals and keeps a double. For example, 3.456 becomes
			// 345 and then 3.45, and -1.239 becomes -1.23. A whole value such as 3 prints as
			// "3.0%".
			big = (int) (big * 100);
			big = big / 100;
			holder.changeView.setText(big + "%");

			if (!TextUtils.isEmpty(hc.dj)) {
				// The unit price is truncated to an int, so "5234.9" shows as "5234".
				holder.unitPriceView.setText((int) (Double.parseDouble(hc.dj)) + "");
			} else {
				holder.unitPriceView.setText("");
			}
			if (!TextUtils.isEmpty(hc.zj)) {
				double doubleZj = Double.parseDouble(hc.zj);
				// The total is shown in 万; for example, 1234567 becomes "123.45万".
				String ss = formatPrice(doubleZj);
				holder.totalView.setText(ss);
			} else {
				holder.totalView.setText("");
			}

			return convertView;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.house_data_activity);
		requester = DataManager.getInstance();
		projectName = getIntent().getStringExtra("lpmc");
		projectCode = getIntent().getStringExtra("lpnm");
		initViews();
		setupChart();
	}

	/**
	 * Sets only static appearance; touch, drag and scaling are all off, so the chart cannot be
	 * panned or zoomed.
	 */
	private void setupChart() {
		chart.setDescription("月份-均价");
		chart.setNoDataTextDescription("暂时没有数据");
		chart.setDrawGridBackground(false);

		chart.setGridBackgroundColor(0xD4D4D4);
		chart.setTouchEnabled(false);
		// disable scaling and dragging
		chart.setDragEnabled(false);
		chart.setScaleEnabled(false);
		chart.setPinchZoom(false);
		chart.setAlpha(3000);
		chart.setBackgroundColor(Color.WHITE);
	}

	private void initViews() {
		titleWidget = (TitleWidget) findViewById(R.id.title);
		titleWidget.setTitle("房屋价格走势");
		listView = (ListView) findViewById(R.id.lv_show_house_message);
		chart = (LineChart) findViewById(R.id.lc_housedata);
		detailsLayout = (RelativeLayout) findViewById(R.id.rlyt_houses_details);
		detailsLayout.setOnClickListener(new HouseDetailsClickListener(this));
		nameView = (TextView) findViewById(R.id.tv_houses_name);
		nameView.setText(projectName);
		requestHousePrices(getIntent().getStringExtra("pglsnm"));
	}

	/**
	 * 
	 * @param pglsnm
	 *            评估历史编号
	 */
	public void requestHousePrices(String pglsnm) {
		// Without a network nothing is sent and no message is shown.
		if (isNetworkAvailable(this)) {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("appMyscUrnm", UserInfo
					.getUserNm(this)));
			params.add(new BasicNameValuePair("appMyscPglsnm", pglsnm));
			String url = ApiUrls.getUrl(10044);
			Class clz = HouseDetailsActivity.this.getClass();
			LogUtil.logInfo(clz, UserInfo.getUserNm(this)+"33333333333333333333333");
			// The task receives this activity, the URL from ApiUrls id 10044 and the two
			// parameters.
			requester.execute(new HouseDataFetchTask(this, url, params));
		}
	}

	/**
	 * 以“万”为单位格式化总价，保留两位小数
	 */
		private String formatPrice(double price) {
			// The remainder below 10000 is truncated to hundreds to give two decimal digits,
			// without rounding. For example, 1234567 gives 4567, then 45, and "123.45万"; 1230500
			// gives 5, padded to "123.05万".
			int qianwan = (int) (price%10000);
			int qianwanint = qianwan/100;
			// 总价
			int zongjia = (int) (price/10000);
			String ZJ = String.valueOf(zongjia);				
			return ZJ+"."+(qianwanint < 10 ? "0" : "")+qianwanint+"万";
	}

	/**
	 * The rows are reversed first, so the chart, the X labels and the min/max inputs all use the
	 * reversed order.
	 */
	protected void showPriceChart(List<HouseData.House> houselist) {
		LineData data = null;
		houselist = reverseList(houselist);
		data = buildLineData(houselist);
		List<String> input = extractPrices(houselist);
		int max = 0;
		int min = 0;
		min = calculateMin(input);
		max = calculateMax(input);
		styleChart(chart, data, min, max);
	}

	/**
	 * 
	 * @return 逆序
	 */
	private List<HouseData.House> reverseList(List<HouseData.House> whl) {
		// Builds a new list in reverse order and leaves the input untouched: [a, b, c] gives [c,
		// b, a]. A null input returns null.
		if (whl != null) {
			List<HouseData.House> whl2 = new ArrayList<HouseData.House>();
			for (int i = 0; i < whl.size(); i++) {
				HouseData.House hs = whl.get(whl.size() - i -1);
				whl2.add(hs);
			}
			return whl2;
		}
		return null;
	}

	/**
	 * X labels come from yf and Y values from dj, with Entry(value, index) tying each price to its
	 * label position. Any unparseable dj aborts the whole build and returns null.
	 */
	private LineData buildLineData(List<HouseData.House> houselist) {
		if (houselist == null) {
			return null;
		}
		LineData data = null;
		try {

			ArrayList<String> xVals = new ArrayList<String>();
			for (int i = 0; i < houselist.size(); i++) {
				xVals.add(houselist.get(i).yf);
			}
			ArrayList<Entry> yVals = new ArrayList<Entry>();
			// A pattern with no fraction digits rounds half-even: 5234.6 gives "5235", 5234.5
			// gives "5234" and 5235.5 gives "5236".
			DecimalFormat df = new DecimalFormat("#######");
			for (int i = 0; i < houselist.size(); i++) {
				int j = Integer.parseInt(df.format(Double.parseDouble(houselist
						.get(i).dj)));
				yVals.add(new Entry(j, i));
			}
			LineDataSet set1 = new LineDataSet(yVals, "房屋");
			set1.d(1.75f);
			set1.e(true);
			set1.b(3f);
			set1.k(Color.RED);
			set1.b(Color.RED);
			set1.c(Color.WHITE);
			set1.o(65);
			set1.setAxisDependency(YAxis.AxisDependency.LEFT);
			set1.f(false);

			ArrayList<LineDataSet> dataSets = new ArrayList<LineDataSet>();
			dataSets.add(set1); // add the datasets

			// create a data object with the datasets
			data = new LineData(xVals, dataSets);
			data.d(Color.RED);
			data.b(12f);

		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		return data;
	}

	/**
	 * Puts the bounds from calculateMin and calculateMax on the left axis, then attaches the data
	 * and animates both axes over 2500 ms. invalidate forces the redraw.
	 */
	private void styleChart(LineChart chart, LineData data, int min, int max) {
		XAxis xAxis = chart.getXAxis();
		xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
		xAxis.a(true);
		xAxis.f(true);
		xAxis.b(true);
		xAxis.d(1);
		xAxis.e(12f);
		xAxis.c(Color.parseColor("#999999"));
		xAxis.b(Color.parseColor("#e53740"));
		xAxis.a(Color.parseColor("#f3a1a5"));
		xAxis.enableGridDashedLine(10f, 0f, 0f);
		xAxis.c(20f);

		YAxis leftAxis = chart.getAxisLeft();
		leftAxis.b(false);
		leftAxis.g(max);
		leftAxis.f(min);
		leftAxis.i(false);
		leftAxis.enableGridDashedLine(10f, 0f, 0f);
		// Six labels, forced to be evenly spaced between min and max.
		leftAxis.setLabelCount(6, true);
		leftAxis.b(Color.parseColor("#e53740"));
		leftAxis.a(Color.parseColor("#f3a1a5"));
		leftAxis.e(12f);
		leftAxis.c(Color.parseColor("#999999"));

		YAxis rightAxis = chart.getAxisRight();
		rightAxis.e(false);

		chart.setData(data);

		Legend l = chart.getLegend();
		l.setForm(Legend.LegendForm.LINE);
		l.a(6f);
		l.c(Color.BLACK);
		chart.animateXY(2500, 2500);
		chart.invalidate();
	}

	/**
	 * Copies the raw dj strings in list order, as inputs for calculateMin and calculateMax.
	 */
	private List<String> extractPrices(List<HouseData.House> houselist) {
		List<String> dd = new ArrayList<String>();
		for (int i = 0; i < houselist.size(); i++) {
			dd.add(houselist.get(i).dj);
		}
		return dd;
	}

	/**
	 * Y 轴上限：最高价向下取整到 200 的倍数后再加两格
	 */
	public int calculateMax(List<String> houselist) {
		// Rounds the highest price, drops it to a multiple of 200 and adds two steps. For example,
		// 5234.6 gives 5235, 5235 / 200 gives 26, and (26 + 2) * 200 gives 5600. An empty list
		// gives 400, and any parse failure gives 0.
		int max = 0;
		double nmax = 0;

		try {
			int ssize = houselist.size();
			if (ssize >= 1) {
				nmax = Double.parseDouble((houselist.get(0)).toString());
				for (int i = 0; i < ssize; i++) {
					double number = Double.parseDouble((houselist
							.get(i)).toString());
					if (number > nmax) {
						nmax = number;
					} 
				}
			}
			DecimalFormat df = new DecimalFormat("#######");
			int n = Integer.parseInt(df.format(nmax));
			max = (n / 200 + 2) * 200;
			Class clz = HouseDetailsActivity.class;
			LogUtil.logDebug(clz, "max = " + max);
		} catch (Exception e) {
			e.printStackTrace();
			max = 0;
		}
		return max;
	}

	/**
	 * Y 轴下限：最低价向下取整到 200 的倍数后再减一格
	 */
	public int calculateMin(List<String> houselist) {
		// Rounds the lowest price, drops it to a multiple of 200 and subtracts one step. For
		// example, 4890 gives 24 * 200, and one step less gives 4600. An empty list, or a price
		// below 200, gives -200, and any parse failure gives 0.
		int max = 0;
		double nmax = 0;
		try {
			int ssize = houselist.size();
			if (ssize >= 1) {
				nmax = Double.parseDouble((houselist.get(0)).toString());
				for (int i = 0; i < ssize; i++) {
					double number = Double.parseDouble((houselist
							.get(i)).toString());
					if (nmax > number) {
						nmax = number;
					}
				}
			}
			DecimalFormat df = new DecimalFormat("#######");
			int n = Integer.parseInt(df.format(nmax));
			max = (n / 200 -1) * 200;
			Class clz = HouseDetailsActivity.class;
			LogUtil.logDebug(clz, "min = " + max);
		} catch (Exception e) {
			e.printStackTrace();
			max = 0;
		}
		return max;
	}

	/**
	 * Caches the five row views of one list item, stored on the row through setTag.
	 */
	public class ViewHolder {
		TextView timeView;
		TextView unitPriceView;
		TextView totalView;
		TextView changeView;
		ImageView arrowView;
	}
}
