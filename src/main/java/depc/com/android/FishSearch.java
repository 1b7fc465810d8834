/*
 * Search screen for species rows, meaning depcGuide rows with fish_gubun 's'. onCreate shows all
 * of them through MyAdapterJong. Each edit of the keyword field reruns a LIKE query on the Korean
 * name and installs a new adapter over the new cursor. Tapping a row in either list opens
 * DetailView with column 5 as the extra nomenName, and touching the filtered list hides the soft
 * keyboard. One database handle serves both queries. The full-list cursor and the latest search
 * cursor are kept in fields, and onDestroy closes both before the database.
 */
package depc.com.android;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

public class FishSearch extends Activity  {
	
	public SQLiteDatabase db;
    public EditText KeyWord = null;
	public Cursor cursor;
    public Cursor cursorKey;
    ProductDBHelper mHelper;
    /**
     * onCreate and Display keep their adapters in locals with these names. The item-click
     * listeners read those locals.
     */
    public MyAdapterJong AdapterSecondTab3= null;
    public MyAdapterJong AdapterSecondTabKey= null;
    public TextWatcher mWatch;
    public String searchKey;
    
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	setContentView(R.layout.fish_search);

    	try {
    		mHelper = new ProductDBHelper(this);
		    db = mHelper.getWritableDatabase();

	        cursor = db.rawQuery("Select * from depcGuide where fish_gubun='s'order by fish_gubun_ke,fish_nomen_kor_name  ",null);
	        Log.i("ss", "cursor"+cursor);
	        
	        ListView list3 = (ListView)findViewById(R.id.list_3tab1st);
	        MyAdapterJong AdapterSecondTab3 = new MyAdapterJong(this, cursor);
	        list3.setAdapter(AdapterSecondTab3);
	        list3.setFastScrollEnabled(true);
	        list3.setTextFilterEnabled(true);
	        
	        list3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		        @Override
		        public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		            // Column 5 is the value DetailView later matches against fish_nomen_kor_name.
		            String nomenName = ((Cursor)AdapterSecondTab3.getItem(position)).getString(5);	
		            Intent i = new Intent(FishSearch.this, DetailView.class);
		            i.putExtra("nomenName", nomenName);
		            startActivity(i);		            
		          }
		       });
	        	        	
	    
        } catch (Exception e) {
            Log.i("disp", "err:" + e);
            Toast.makeText(this, "DB쿼리실패", Toast.LENGTH_LONG).show();
        }
    	    
    		// The field is looked up after the try, so the keyword listener is attached even when
    		// the first query fails.
    		KeyWord = (EditText)findViewById(R.id.keyword);
    		
    		TextWatcher mWatch = new TextWatcher() {
    		               		     
    		public void onTextChanged(CharSequence s, int start, int before, int count) {
    			try {
    				// Any exception Display throws is dropped here. Query errors are already
    				// caught and reported inside Display.
    				Display(s.toString());
    			} catch (Exception e) {
    			}
             }             
    		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    			}
    		public void afterTextChanged(Editable s) {
			}
    		
    	private void Display(String ss) throws Exception {
    			
    		// Reads the field's current text rather than the s argument. Both hold the same text
    		// inside onTextChanged.
    		searchKey = KeyWord.getText().toString();    		    
    		try{
    			// The previous search cursor is closed before a new one replaces it. Only the
    			// newest search cursor is left for onDestroy.
    			if (cursorKey != null) cursorKey.close();
    			if (KeyWord == null) {
    				cursorKey = db.rawQuery("Select * from depcGuide where fish_gubun='s'order by fish_gubun_ke,fish_nomen_kor_name  ",null);
    			}else{ 
    				// The key is wrapped in % so it matches anywhere in the name, for example "돔"
    				// becomes "%돔%". Clearing the field gives "%%", which matches every non-null
    				// name. That restores all rows, but now ordered by name only.
    				cursorKey = db.rawQuery(" Select * from depcGuide where fish_gubun='s' and fish_nomen_kor_name like ?   " +
    						           "order by fish_nomen_kor_name  ", new String[] { "%" + searchKey + "%" });
    			}
    	
        		Log.i("cursorKey.getCount", "cursorKey.getCount"+ cursorKey.getCount() );

		    	ListView listKey = (ListView)findViewById(R.id.list_3tab1st);
		        // A new adapter is created on every keystroke and the previous one is dropped.
		        MyAdapterJong AdapterSecondTabKey = new MyAdapterJong(FishSearch.this, cursorKey);
		        listKey.setAdapter(AdapterSecondTabKey);
		        listKey.setFastScrollEnabled(true);
		        
		        TextView empty =(TextView)findViewById(R.id.empty);
		        // The empty view replaces the list whenever the search cursor has no rows.
		        listKey.setEmptyView(empty);
		        listKey.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			        @Override
			        public void onItemClick(AdapterView<?> parent, View v, int position, long id) {			        	
			            String nomenName = ((Cursor)AdapterSecondTabKey.getItem(position)).getString(5);			            
			            Intent i = new Intent(FishSearch.this, DetailView.class);
			            i.putExtra("nomenName", nomenName);
			            startActivity(i);		            
			          }
			        });
		        listKey.setOnTouchListener(new View.OnTouchListener() {
	        		
	        		public boolean onTouch(View v, MotionEvent event) {	        			
	        			 InputMethodManager imm = 
      				    	 (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
      				 	 imm.hideSoftInputFromWindow(KeyWord.getWindowToken(), 0);                   
	        			
	        			// Returning false lets the list still scroll and handle clicks after the
	        			// keyboard is hidden.
	        			return false;
	        		}
	        	}); 	        
		                    
    		} catch (Exception e) {
    			Log.i("disp", "err:" + e);
                Toast.makeText(FishSearch.this, "DB쿼리실패", Toast.LENGTH_LONG).show();
    			}
      		}
       };
       KeyWord.addTextChangedListener(mWatch);	
    }		                                                      
    		
	/**
	 * Both cursors are closed before the database they came from.
	 */
	protected void onDestroy() {
		super.onDestroy();
		if(cursor != null) {
			cursor.close();
			cursor = null;
        	}
        if(cursorKey != null) {
        	cursorKey.close();
        	cursorKey = null;
        }
        if (db != null) {
        	db.close();
        	db = null;
        }
		Log.i("onDestroy", "onDestroy - fishSearch");
	}    
}
