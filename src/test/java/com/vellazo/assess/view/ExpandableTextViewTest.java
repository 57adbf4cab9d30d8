package com.vellazo.assess.view;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.util.AttributeSet;

import com.vellazo.assess.ResourceIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The build fixes the MoreTextStyle attribute ids that ExpandableTextView reads by number. */
@RunWith(RobolectricTestRunner.class)
public class ExpandableTextViewTest {

	@Test
	public void readsItsAttributesThroughTheFixedIds() {
		AttributeSet attrs = Robolectric.buildAttributeSet()
				.addAttribute(ResourceIds.Attr.text, "南北通透")
				.addAttribute(ResourceIds.Attr.textColor, "#ff0000")
				.addAttribute(ResourceIds.Attr.textSize, "20px")
				.addAttribute(ResourceIds.Attr.maxLine, "2")
				.build();
		ExpandableTextView view = new ExpandableTextView(RuntimeEnvironment.getApplication(), attrs);

		assertEquals("南北通透", view.getTextView().getText().toString());
		assertEquals(Color.RED, view.getTextView().getCurrentTextColor());
		assertEquals(20f, view.getTextView().getTextSize(), 0.01f);
		assertEquals(2 * view.getTextView().getLineHeight(), view.getTextView().getMaxHeight());
	}
}
