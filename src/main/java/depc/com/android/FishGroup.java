/*
 * Lists every depcGuide row with fish_gubun 'f', ordered by fish_gubun_ke and then
 * fish_family_kor_name, through MyAdapter. Tapping a row opens SecondTab2ndView with that row's
 * column 3 as the extra family. The database and cursor opened in onCreate stay in fields until
 * onDestroy closes them.
 */
package depc.com.android;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

public class FishGroup extends Activity  {
	
	public SQLiteDatabase db;
    ProductDBHelper mHelper;
    public Cursor cursor;
    public Cursor cursorKey;
    public MyAdapter AdapterSecondTab = null;
    public SQLiteDatabase dbKey;
    ImageView fishImg;
   
    public void onCreate(Bundle savedInstanceState){
    	super.onCreate(savedInstanceState);
    	setContentView(R.layout.fish_group);
    	
    	try {
    		mHelper = new ProductDBHelper(this);
		    db = mHelper.getWritableDatabase();
		                  
	        // No user input reaches this query, so it is a fixed string.
	        cursor = db.rawQuery(" Select * from depcGuide where fish_gubun='f' order by fish_gubun_ke, fish_family_kor_name",null);
	        Log.i("ss", "cursor"+cursor);	        
	        ListView list = (ListView)findViewById(R.id.list_2tab1st);
	        MyAdapter AdapterSecondTab = new MyAdapter(this, cursor);
	        list.setAdapter(AdapterSecondTab);
	        // Fast scroll adds a draggable thumb for moving through a long list.
	        list.setFastScrollEnabled(true);
	        // getImageView returns whichever icon MyAdapter bound last. Rows are not bound before
	        // the list is laid out.
	        fishImg=AdapterSecondTab.getImageView();
	        Log.i("this@@", "this:"+this);
	        
	        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		        @Override
		        public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		            // CursorAdapter.getItem moves the shared cursor to the given position and
		            // returns it, so column 3 comes from the tapped row.
		            String family = ((Cursor)AdapterSecondTab.getItem(position)).getString(3);
		            Log.i("error@@", "family" + family);		            
		            Intent i = new Intent(FishGroup.this, SecondTab2ndView.class);
		            i.putExtra("family", family);
		            startActivity(i);   
		          }
		        }); 
			 Log.i("sql1", "cursor:" + cursor);
    	} catch (Exception e) {
            // A failed query leaves the list without an adapter. The user sees only the toast.
            Log.i("disp", "err:" + e);
            Toast.makeText(this, "DB쿼리실패", Toast.LENGTH_LONG).show();
        }
    }		       
	
	protected void onDestroy() {
		super.onDestroy();
		// The cursor is closed before its database. Both handles are nulled so they are not closed
		// twice.
		if(cursor != null) {
			cursor.close();
			cursor = null;
        	}
        if (db != null) {
        	db.close();
        	db = null;
        }
		Log.i("onDestroy", "onDestroy - FishGroup");
	}
}
