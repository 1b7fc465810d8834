/*
 * Covers the info tab. Its button opens an about dialog that the positive button closes, and a
 * touch on its text starts the ball screen. The animation is checked by advancing the main
 * looper's clock and comparing the ball's screen position.
 */
package depc.com.android;

import static depc.com.android.BrowseTest.shownDrawable;
import static depc.com.android.BrowseTest.touch;
import static depc.com.android.MainTest.openTab;
import static depc.com.android.MainTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class InfoTest {

	@Test
	public void infoButtonOpensTheAboutDialogAndTheTextOpensTheBall() {
		View info = openTab(3);
		info.findViewById(R.id.info_btn).performClick();
		// Takes the latest dialog Robolectric saw shown, so this must follow the click before any
		// other dialog opens.
		AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(about.isShowing());
		assertEquals("DEPC Fish Book", shadowOf(about).getTitle());
		assertEquals("어플을 아끼고 사랑해주세요~~^^", shadowOf(about).getMessage());
		assertEquals(R.drawable.icon_100_100, shownDrawable(about.findViewById(android.R.id.icon)));
		about.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Button dismissal is posted to the main looper, so the queue is run before isShowing is
		// checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(about.isShowing());

		touch(info.findViewById(R.id.textView_ex7));
		Intent next = started();
		assertEquals(BallAnimatoin.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void theBallMoves() {
		ShadowChoreographer.setPaused(true); // frames come only as the clock moves on
		touch(openTab(3).findViewById(R.id.textView_ex7));
		BallAnimatoin screen = Robolectric.buildActivity(BallAnimatoin.class, started()).setup().get();
		// The ball screen's ImageView is set as the content view, so it is the only child of
		// android.R.id.content.
		View ball = ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(R.drawable.img_ball_300dpi, shownDrawable(ball));

		int[] before = new int[2];
		int[] after = new int[2];
		ball.getLocationOnScreen(before);
		// 300 ms of the 1000 ms sweep from -200 moves the ball, so its y on screen changes.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		ball.getLocationOnScreen(after);
		assertNotEquals(before[1], after[1]);
	}
}
