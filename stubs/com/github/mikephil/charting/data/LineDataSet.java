// Stand-in for MPAndroidChart 2.x's LineDataSet: one line of a line chart, its entries and label.
// The one-letter members keep the names the callers use; the callers show only the kind of value
// each takes (a width or size, a colour, a flag, an int), so each stores its value.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;

import java.util.List;

public class LineDataSet {

	private final List<Entry> yVals;
	private final String label;
	private YAxis.AxisDependency axisDependency;
	private float sizeD;
	private float sizeB;
	private boolean flagE;
	private boolean flagF;
	private int colorK;
	private int colorB;
	private int colorC;
	private int valueO;

	public LineDataSet(List<Entry> yVals, String label) {
		this.yVals = yVals;
		this.label = label;
	}

	public void setAxisDependency(YAxis.AxisDependency dependency) {
		axisDependency = dependency;
	}

	public void d(float size) {
		sizeD = size;
	}

	public void b(float size) {
		sizeB = size;
	}

	public void e(boolean flag) {
		flagE = flag;
	}

	public void f(boolean flag) {
		flagF = flag;
	}

	public void k(int color) {
		colorK = color;
	}

	public void b(int color) {
		colorB = color;
	}

	public void c(int color) {
		colorC = color;
	}

	public void o(int value) {
		valueO = value;
	}
}
