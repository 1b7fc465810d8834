/*
 * Home screen with four lists. Each list shows the depcGuide rows with fish_gubun 'f' whose _id
 * falls in one fixed range, ordered by fish_gubun_ke and then Korean family name. HomeList runs
 * one query per list and binds it through MyAdapter. A tap opens SecondTab2ndView with the row's
 * column 3 as the extra family, and a long press shows that value in a toast near the row. All
 * four calls share one helper and database, and each cursor is registered with
 * startManagingCursor.
 */
package depc.com.android;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

public class Home extends Activity {
	
	public SQLiteDatabase db;
    ProductDBHelper mHelper;
    public Cursor cursor;
    public MyAdapter AdapterGroup = null;
    ImageView fishImg;
    String family;
    
  
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	
    		setContentView(R.layout.home);
    		
    		ListView listGroup1 = (ListView)findViewById(R.id.home_list1);
    		ListView listGroup2 = (ListView)findViewById(R.id.home_list2);
    		ListView listGroup3 = (ListView)findViewById(R.id.home_list3);
    		ListView listGroup4 = (ListView)findViewById(R.id.home_list4);

          // The ranges touch without overlapping: 10001–10024 is 24 ids, 10025–10051 is 27,
          // 10052–10078 is 27 and 10079–10104 is 26, for 104 ids in all.
          HomeList(10001,10024,listGroup1);
          HomeList(10025,10051,listGroup2);
          HomeList(10052,10078,listGroup3);
          HomeList(10079,10104,listGroup4);
    }
    
    /**
     * StartRow and EndRow are inclusive bounds on _id. The calls share one helper and database,
     * and the activity closes each call's cursor when it is destroyed.
     */
    private void HomeList(int StartRow, int EndRow,ListView listGroup){
    	try {
    		if (mHelper == null) mHelper = new ProductDBHelper(this);
		    // SQLiteOpenHelper returns its already-open database on later calls, so all four lists
		    // read from one connection.
		    db = mHelper.getWritableDatabase();
		                  
	        cursor = db.rawQuery(" Select * from depcGuide where fish_gubun='f'  and _id between '" +StartRow + "' " +
	        		"  and '"+EndRow+"'   order by fish_gubun_ke, fish_family_kor_name",null);
	        Log.i("ss", "cursor"+cursor);	        
	        // A managed cursor follows the activity lifecycle. This is how the three cursors
	        // overwritten in the cursor field are still tied to the activity.
	        startManagingCursor(cursor);
	        MyAdapter AdapterGroup = new MyAdapter(this, cursor);
	        listGroup.setAdapter(AdapterGroup);
	        fishImg=AdapterGroup.getImageView();
	        Log.i("this@@", "this:"+this);
	        
	        listGroup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		        @Override
		        public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		            Cursor c = (Cursor)AdapterGroup.getItem(position);
		            // family is a field shared by both listeners and all four lists. It holds the
		            // value from the latest tap or long press.
		            family=c.getString(3);
		            Log.i("error@@", "family" + family);
		            Intent i4 = new Intent(Home.this, SecondTab2ndView.class);
		            i4.putExtra("family", family);
		            startActivity(i4);   
		          }
		        });
	        
	        listGroup.setOnItemLongClickListener (new AdapterView.OnItemLongClickListener () {				
				public boolean onItemLongClick(AdapterView<?> parent, View v, int position, long id) {				
		            Cursor c = (Cursor)AdapterGroup.getItem(position);				          
		            family = c.getString(3);
		            Toast toast = Toast.makeText(Home.this,family , Toast.LENGTH_SHORT);
		            // The toast sits at the top, shifted right by half the row's width and down by
		            // the row's top. For example, a 480 px wide row at top 120 gives offsets of
		            // 240 and 120.
		            int offsetX =v.getWidth()/2;
                    int offsetY =v.getTop();
                    toast.setGravity(Gravity.TOP, offsetX, offsetY);
                     toast.show();

					// Returning true consumes the long press, so no item click follows it.
					return true;
				}
			});				            
			 Log.i("sql1", "cursor:" + cursor);
    	} catch (Exception e) {
            Log.i("disp", "err:" + e);
            Toast.makeText(this, "DB쿼리실패", Toast.LENGTH_LONG).show();
        }catch (OutOfMemoryError e){
        	Toast.makeText(this, "이미지가 너무 큽니다.",Toast.LENGTH_SHORT).show();
        		}
    	
    }
	
    protected void onDestroy() {
		super.onDestroy();
		// The field holds only the fourth list's cursor. The other three are reachable only
		// through startManagingCursor.
		if(cursor != null) {
			cursor.close();
			cursor = null;
        	}
        if (db != null) {
        	db.close();
        	db = null;
        }
		Log.i("onDestroy", "onDestroy - home");
	}
}
