// Stand-in for MPAndroidChart 2.x's Legend: the key of the chart's data sets. a(float) keeps the
// name the callers use and stores its size.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {

	/** Shape drawn beside each data set's label. */
	public enum LegendForm {
		LINE
	}

	private LegendForm form;
	private float sizeA;

	public void setForm(LegendForm form) {
		this.form = form;
	}

	public void a(float size) {
		sizeA = size;
	}
}
