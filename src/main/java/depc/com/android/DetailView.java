/*
 * Shows the detail page for one species. It takes the Korean name passed as the extra nomenName
 * and looks up the matching depcGuide row with fish_gubun 's'. From that row it fills the title, a
 * scrollable description and a large image. The image's drawable name is resolved to a resource
 * id, kept in resId, and passed to DetailImages when the picture is touched. The helper's database
 * and the cursor opened in DetailShow stay in fields until onDestroy closes them.
 */
package depc.com.android;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

public class DetailView extends Activity  {	
	
	Intent intent;
	public SQLiteDatabase db3;
    ProductDBHelper mHelper3;
    public Cursor cursor3;
    private Bitmap mOrgImage;
    
    //전역변수 설정------
    ImageView fishImg = null;
    TextView txtDetail = null;
    TextView txtKorNomen = null;
    /**
     * Stays 0 until DetailShow resolves the drawable. getIdentifier also returns 0 when no
     * drawable has that name.
     */
    int resId = 0;
    int width = 0;
    int height = 0;
    private int currentAngle = 0;
    int touch = 0;
    
    //설명변수들----
    String scnName = null;
   	String nomenEngName = null;
   	String nomenKorName = null;
   	String familyName = null;
	String  familyNameEng = null;
	String explan = null;
	String boonpo = null;
       	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_3rd);					
				 
		intent = getIntent();		
		Toast.makeText(this, "사진을 터치하면 확대됩니다.", Toast.LENGTH_LONG).show();	
		DetailShow();		
	}
	
	private void DetailShow() {
		
		//디비에서 콘텐츠 가져오기
		String nomenName = intent.getExtras().getString("nomenName").toString();						
		
		fishImg = (ImageView)findViewById(R.id.imgLarge_3rd);
		try {
			
        mHelper3 = new ProductDBHelper(this);
        db3 = mHelper3.getWritableDatabase();
       
        //디비에서 선언
        cursor3 = db3.rawQuery("Select * from depcGuide where fish_gubun='s' and fish_nomen_kor_name = ?", new String[] { nomenName });
        cursor3.moveToFirst();
        
        // With no matching row the cursor becomes null. The getString calls below then throw, and
        // the catch turns that into the query-failure toast.
        if (cursor3.getCount() == 0) {
            cursor3.close();
            cursor3 = null;
        }
        
        //디비에서 컬럼의 내용 가져오기
        scnName = cursor3.getString(6);        
        nomenEngName = cursor3.getString(7);
        nomenKorName = cursor3.getString(5);
        familyName = cursor3.getString(3);
    	familyNameEng = cursor3.getString(4);
    	explan = cursor3.getString(9);
    	boonpo = cursor3.getString(10);    	
    	
        //설명에 알맞은 줄변경
        boonpo = boonpo.replaceAll("#", System.getProperty("line.separator"));
        explan = explan.replaceAll("#", System.getProperty("line.separator"));
        
        txtDetail = (TextView)findViewById(R.id.text_detail);
        txtKorNomen = (TextView)findViewById(R.id.title_fix);		               
		
		String imgFName = cursor3.getString(8);
		Resources res = getResources();        
        // Column 8 holds a drawable name without a prefix. This screen uses the plain name, while
        // the list adapters prepend "table_".
        resId = res.getIdentifier(imgFName, "drawable", getPackageName());
        fishImg.setImageResource(resId);	
        
        txtKorNomen.setText(nomenKorName);
        
        //설명에 대한 내용입력
        String allDetailText = "학명 : " + scnName +"\n"+
						  "영명 : " + nomenEngName +"\n"+						 
						  "과명 : " + familyNameEng +" " + familyName +"\n"+
						  "특징 : " + explan +"\n"+						  
						  "분포 : " + boonpo;
						  
        txtDetail.setText(allDetailText);	 
        // Capping the view at 15 lines and adding ScrollingMovementMethod lets longer text scroll
        // inside the view.
        txtDetail.setMaxLines(15);
        txtDetail.setVerticalScrollBarEnabled(true);
        txtDetail.setMovementMethod(new ScrollingMovementMethod());
              	 		  
        } catch (Exception e) {
        	Log.i("disp3rd", "err:" + e);
            Toast.makeText(this, "DB쿼리실패", Toast.LENGTH_LONG).show();
        }
        
        //사진터치 시 이벤트 발생
        fishImg.setOnTouchListener(new View.OnTouchListener() {		
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				Intent i = new Intent(DetailView.this, DetailImages.class);
		    	// resId is read when the touch happens. If the try failed before the lookup, it is
		    	// still 0.
		    	i.putExtra("resId", resId);
		    	Log.i("resId","resId"+ resId);
	    		startActivity(i);
	    		return false;
	    	}
          });	        
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Reports ACTION_DOWN as not consumed and every other action as consumed.
		boolean val = true;        
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                Log.d("tag", "Activity.onTouchEvent");
                val = false;
        }
		return val;
    }
	
	protected void onDestroy() {
		super.onDestroy();
		// The cursor is closed before the database that produced it. Each handle is nulled so a
		// second close is skipped.
		if(cursor3 != null)	{
			cursor3.close();
			cursor3 = null;    }
		if (db3 != null) {
			db3.close();
			db3 = null;        }
		Log.i("onDestroy", "onDestroy - FishGroup");
	}
   }
