// Stand-in for MPAndroidChart 2.x's XAxis: the chart's x axis (the labels are the x values of
// the chart's data). The one-letter members keep the names the callers use and store their
// values.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

	/** Where the x axis sits on the chart. */
	public enum XAxisPosition {
		BOTTOM
	}

	private XAxisPosition position;
	private boolean flagA;
	private boolean flagF;
	private int valueD;
	private float sizeC;

	public void setPosition(XAxisPosition position) {
		this.position = position;
	}

	public void a(boolean flag) {
		flagA = flag;
	}

	public void f(boolean flag) {
		flagF = flag;
	}

	public void d(int value) {
		valueD = value;
	}

	public void c(float size) {
		sizeC = size;
	}
}
