/*
 * Checks the guide pages: a row of dots tracks which page is showing, the go button appears only
 * on the last page, and both skip and go open the login screen and finish the guide. swipe sends a
 * synthetic down, move and up gesture to the paging view, idles the looper, and draws one frame.
 * It then returns the dots string for the test to compare.
 */
package com.lanlavel.activity.guidePage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.lanlavel.AppTestBase;
import com.lanlavel.R;
import com.lanlavel.activity.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

public class GuidePageActivityTest extends AppTestBase {

	private static GuidePageActivity open() {
		return Robolectric.buildActivity(GuidePageActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), GuidePageActivity.class)).setup().get();
	}

	/** The enabled state of each dot, e.g. "100", then the go button's visibility. */
	private static String dots(GuidePageActivity guide) {
		ViewGroup dots = guide.findViewById(R.id.ll_dots);
		StringBuilder s = new StringBuilder();
		for (int i = 0; i < dots.getChildCount(); i++) {
			// Each dot adds one character, '1' when enabled, so "100" means the first of three
			// pages is current.
			s.append(dots.getChildAt(i).isEnabled() ? '1' : '0');
		}
		return s + (guide.findViewById(R.id.img_go).getVisibility() == View.VISIBLE ? " go" : "");
	}

	/** A quick swipe by dx px across the pages, then a frame, which runs the page scroll to its end. */
	private static String swipe(GuidePageActivity guide, float dx) {
		View pages = guide.findViewById(R.id.sl_layout);
		long t = SystemClock.uptimeMillis();
		// A left swipe (negative dx) starts near the right edge at x 280 and a right swipe near
		// the left at x 40, so the finger stays over the view. For example, dx -200 moves from 280
		// through 180 to 80.
		float x = dx < 0 ? 280 : 40;
		pages.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 300, 0));
		// The move lands halfway along and the up comes 40 ms after the down, so the gesture is
		// short and quick.
		pages.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x + dx / 2, 300, 0));
		pages.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, x + dx, 300, 0));
		// Five seconds of looper time let any posted scroll steps run out before the frame is
		// drawn.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		// The 8x8 bitmap only gives the draw pass a canvas; its size plays no part in the result.
		guide.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
		return dots(guide);
	}

	@Test
	public void skipAndGoOpenLogin() {
		GuidePageActivity guide = open();
		click(guide, R.id.img_skip);
		assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
		assertTrue(guide.isFinishing());

		guide = open();
		// Two left swipes reach the last page, which is where go becomes visible.
		swipe(guide, -200);
		swipe(guide, -200);
		click(guide, R.id.img_go);
		assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
		assertTrue(guide.isFinishing());
	}

	@Test
	public void pagingMovesTheDots() {
		GuidePageActivity guide = open();
		assertEquals("100", dots(guide));
		assertEquals("010", swipe(guide, -200));
		assertEquals("001 go", swipe(guide, -200));
		// Swiping past the last page keeps "001 go", and swiping before the first page further
		// down keeps "100", so paging stops at both ends.
		assertEquals("001 go", swipe(guide, -200));
		assertEquals("010", swipe(guide, 200));
		assertEquals("100", swipe(guide, 200));
		assertEquals("100", swipe(guide, 200));
	}
}
