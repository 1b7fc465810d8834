/*
 * Shows an information screen with two actions, both wired once in onCreate after the layout is
 * set. Tapping the info button opens an alert dialog with a title, a message, the app icon and a
 * close button. Touching the info text view starts the BallAnimatoin activity.
 */
package depc.com.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

public class DepcInfo extends Activity {

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.depc_info);
		
		ImageButton iBtn = (ImageButton)findViewById(R.id.info_btn);
		final TextView Info = (TextView)findViewById(R.id.textView_ex7);
		iBtn.setOnClickListener(new  View.OnClickListener(){
			@Override
			public void onClick(View v) {
				new AlertDialog.Builder(DepcInfo.this)
				
		    	.setInverseBackgroundForced(true)
		    	.setTitle("DEPC Fish Book")
		    	.setMessage("어플을 아끼고 사랑해주세요~~^^")
		    	.setIcon(R.drawable.icon_100_100)
				.setPositiveButton("닫기", new DialogInterface.OnClickListener() {												
										
					// The close button needs no code here, because AlertDialog dismisses itself
					// when one of its buttons is pressed.
					public void onClick(DialogInterface dialog, int whichButton) {
					}
				})
		        
		         .show();
				}
		});
				
		Info.setOnTouchListener(new View.OnTouchListener() {
			
			public boolean onTouch(View V, MotionEvent M) {	  
			
				Intent i = new Intent(DepcInfo.this,BallAnimatoin.class);
				startActivity(i);
				// Returning false leaves the event unconsumed, so the view's own touch handling
				// still runs. The listener starts the activity for every touch event it receives,
				// not only for a completed click.
				return false;
			}
		});
	}

	protected void onDestroy() {
		super.onDestroy();
	}
}
