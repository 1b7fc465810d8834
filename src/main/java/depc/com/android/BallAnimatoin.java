/*
 * Puts a single ImageView, built in code, as the whole content and runs an endless animator on it.
 * The field links onCreate, which creates the animator, to onDestroy, which cancels it.
 */
package depc.com.android;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

/**
 * Shows the ball drawable moving up and down, with no layout. The animation stops when the screen
 * closes.
 */
public class BallAnimatoin extends Activity {

	ObjectAnimator bounce;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ImageView ball = new ImageView(this);
		ball.setImageResource(R.drawable.img_ball_300dpi);
		ball.setScaleType(ImageView.ScaleType.CENTER);
		setContentView(ball);

		// Moves from 200 px above to 200 px below the laid-out spot in 1000 ms. REVERSE runs each
		// repeat back, so one up-and-down cycle takes 2000 ms.
		bounce = ObjectAnimator.ofFloat(ball, "translationY", -200f, 200f);
		bounce.setDuration(1000);
		bounce.setRepeatCount(ValueAnimator.INFINITE);
		bounce.setRepeatMode(ValueAnimator.REVERSE);
		bounce.start();
	}

	protected void onDestroy() {
		super.onDestroy();
		bounce.cancel();
	}
}
