// Stand-in for MPAndroidChart 2.x's ComponentBase: what the chart's axes and legend share.
// c(int) keeps the name the callers use; they pass it a colour.
package com.github.mikephil.charting.components;

public class ComponentBase {

	private int colorC;

	public void c(int color) {
		colorC = color;
	}
}
