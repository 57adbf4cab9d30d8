// Stand-in for MPAndroidChart 2.x's LineChart: a view that draws line data against an x axis,
// a left and a right y axis and a legend. This stand-in draws nothing: it keeps its settings,
// its axes, its legend and the data it is given.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;

public class LineChart extends View {

	private final XAxis xAxis = new XAxis();
	private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
	private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
	private final Legend legend = new Legend();
	private LineData data;
	private String description;
	private String noDataTextDescription;
	private boolean drawGridBackground;
	private int gridBackgroundColor;
	private boolean touchEnabled;
	private boolean dragEnabled;
	private boolean scaleEnabled;
	private boolean pinchZoom;
	private int animationMillisX;
	private int animationMillisY;

	public LineChart(Context context) {
		super(context);
	}

	public LineChart(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setData(LineData data) {
		this.data = data;
	}

	public XAxis getXAxis() {
		return xAxis;
	}

	public YAxis getAxisLeft() {
		return axisLeft;
	}

	public YAxis getAxisRight() {
		return axisRight;
	}

	public Legend getLegend() {
		return legend;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	/** Text shown under the "no data" message while the chart has no data. */
	public void setNoDataTextDescription(String text) {
		noDataTextDescription = text;
	}

	public void setDrawGridBackground(boolean enabled) {
		drawGridBackground = enabled;
	}

	public void setGridBackgroundColor(int color) {
		gridBackgroundColor = color;
	}

	public void setTouchEnabled(boolean enabled) {
		touchEnabled = enabled;
	}

	public void setDragEnabled(boolean enabled) {
		dragEnabled = enabled;
	}

	public void setScaleEnabled(boolean enabled) {
		scaleEnabled = enabled;
	}

	public void setPinchZoom(boolean enabled) {
		pinchZoom = enabled;
	}

	/** Reveals the data along x and along y over the given milliseconds. */
	public void animateXY(int durationMillisX, int durationMillisY) {
		animationMillisX = durationMillisX;
		animationMillisY = durationMillisY;
		invalidate();
	}
}
