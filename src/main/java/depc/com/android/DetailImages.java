/*
 * Full-screen image viewer. It shows the drawable whose id arrives as the int extra resId, and it
 * returns to the previous screen when the picture is touched.
 */
package depc.com.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

public class DetailImages extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.image_large);
		
		Intent intent = getIntent();
		// DetailView puts this extra before starting the activity. getExtras() returns null when
		// the intent carries no extras at all.
		int resId = intent.getExtras().getInt("resId");
				
		ImageView fishImg = (ImageView)findViewById(R.id.touchImg);		
				
		fishImg.setImageResource(resId);		
		Log.i("resId", "resID"+resId);
			
		Toast.makeText(this, "사진을 터치하면 축소됩니다.", Toast.LENGTH_LONG).show();	
		fishImg.setOnTouchListener(new View.OnTouchListener() {		
			@Override
			public boolean onTouch(View v, MotionEvent event) {
			// onBackPressed finishes this activity, so the caller's screen shows again.
			onBackPressed();		
	    		return false;
	    	}
          });	        
	}			
}
