// Stand-in for MPAndroidChart 2.x's AxisBase: what the x and y axes share. The one-letter
// members keep the names the callers use; the callers show only the kind of value each takes
// (a flag, a colour, a size), so each stores its value for the chart.
package com.github.mikephil.charting.components;

public class AxisBase extends ComponentBase {

	private boolean flagB;
	private boolean flagD;
	private int colorA;
	private int colorB;
	private float sizeE;
	private boolean gridDashed;
	private float gridDashLength;
	private float gridDashSpace;
	private float gridDashPhase;

	public void b(boolean flag) {
		flagB = flag;
	}

	public void d(boolean flag) {
		flagD = flag;
	}

	public void a(int color) {
		colorA = color;
	}

	public void b(int color) {
		colorB = color;
	}

	public void e(float size) {
		sizeE = size;
	}

	/** Grid lines are drawn dashed: lineLength drawn, spaceLength left out, starting at phase. */
	public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
		gridDashed = true;
		gridDashLength = lineLength;
		gridDashSpace = spaceLength;
		gridDashPhase = phase;
	}
}
