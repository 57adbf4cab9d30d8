/*
 * These tests check two shared views in isolation. The attribute set is built with Robolectric
 * keyed by the ResourceIds.Attr ids, so ExpandableTextView must read its attributes by those ids.
 * The arrow test attaches the view to an activity and idles the main looper, because the arrow's
 * visibility is settled only after layout. TitleWidget is checked for handing the clicked
 * tv_submit view to its listener.
 */
package com.vellazo.assess.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import com.vellazo.assess.R;
import com.vellazo.assess.ResourceIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The shared views: ExpandableTextView (its attributes by the fixed ids, its arrow) and TitleWidget. */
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
		// maxLine 2 shows up as a max height of two line heights, not as a max lines setting.
		assertEquals(2 * view.getTextView().getLineHeight(), view.getTextView().getMaxHeight());
	}

	@Test
	public void textSetLaterShowsTheArrowWhenItIsLonger() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		ExpandableTextView view = new ExpandableTextView(activity, Robolectric.buildAttributeSet().build());
		activity.setContentView(view);
		shadowOf(Looper.getMainLooper()).idle();
		// With no text set, the arrow stays hidden.
		assertEquals(View.GONE, view.arrowView.getVisibility());
		// Five newline-separated lines. After the looper idles, the arrow shows because the text
		// runs past the view's line limit.
		view.setText("一\n二\n三\n四\n五");
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, view.arrowView.getVisibility());
	}

	@Test
	public void titleSubmitCallsItsListener() {
		TitleWidget title = new TitleWidget(RuntimeEnvironment.getApplication());
		// The one-element array lets the anonymous listener record the view it was given.
		final View[] submitted = new View[1];
		title.setSubmitListener(new TitleWidget.SubmitListener() {
			public void onSubmit(View v) {
				submitted[0] = v;
			}
		});
		View submit = title.findViewById(R.id.tv_submit);
		submit.performClick();
		assertEquals(submit, submitted[0]);
	}
}
