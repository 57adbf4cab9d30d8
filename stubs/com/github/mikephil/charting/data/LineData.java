// Stand-in for MPAndroidChart 2.x's LineData: the x values (labels) and the lines of a line
// chart. d(int) and b(float) keep the names the callers use; they store a colour and a size.
package com.github.mikephil.charting.data;

import java.util.List;

public class LineData {

	private final List<String> xVals;
	private final List<LineDataSet> dataSets;
	private int colorD;
	private float sizeB;

	public LineData(List<String> xVals, List<LineDataSet> dataSets) {
		this.xVals = xVals;
		this.dataSets = dataSets;
	}

	public void d(int color) {
		colorD = color;
	}

	public void b(float size) {
		sizeB = size;
	}
}
