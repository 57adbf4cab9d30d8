// Stand-in for MPAndroidChart 2.x's YAxis: one of the chart's two value axes, left or right.
// g(float) and f(float) keep the names the callers use for the top and bottom bounds; the other
// one-letter members store their values.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

	/** The axis a data set's values are read against. */
	public enum AxisDependency {
		LEFT, RIGHT
	}

	private final AxisDependency side;
	private float axisMaximum;
	private float axisMinimum;
	private int labelCount;
	private boolean forceLabelCount;
	private boolean flagI;
	private boolean flagE;

	public YAxis(AxisDependency side) {
		this.side = side;
	}

	/** Top bound of the axis. */
	public void g(float max) {
		axisMaximum = max;
	}

	/** Bottom bound of the axis. */
	public void f(float min) {
		axisMinimum = min;
	}

	/** count labels; with force, exactly count spread evenly between the bounds. */
	public void setLabelCount(int count, boolean force) {
		labelCount = count;
		forceLabelCount = force;
	}

	public void i(boolean flag) {
		flagI = flag;
	}

	public void e(boolean flag) {
		flagE = flag;
	}
}
