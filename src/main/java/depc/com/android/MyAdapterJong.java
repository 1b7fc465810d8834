/*
 * CursorAdapter for species rows. It uses MyAdapter's row layout and "table_" icon naming, but
 * shows columns 5 and 7 as the text lines. After setting the icon by resource id, bindView decodes
 * the same resource into a bitmap and sets that. If the decode runs out of memory, the icon from
 * setImageResource stays in place.
 */
package depc.com.android;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class MyAdapterJong extends CursorAdapter {
    
	public MyAdapterJong(Context context, Cursor c) {
        super(context, c);
    }
    
    
    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {        
        View view = LayoutInflater.from(context).inflate(
                R.layout.mylist, parent, false);        	
        return view;
    }  
        
    @Override
    public void bindView(View view, Context context, Cursor cursor) {
          
        if (view != null) {
        	
        // Views are looked up in the row passed in and kept in locals, so nothing from one row
        // carries over to the next.
        ImageView fishImg = (ImageView) view.findViewById(R.id.imageIcon);
    	TextView korName = (TextView)view.findViewById(R.id.textKorName);
    	TextView engName = (TextView)view.findViewById(R.id.textEngName);
    	    	
    	String imgFName = cursor.getString(8);
    	
		Resources res = context.getResources();
		// Column 8 value "abc" becomes the drawable table_abc. getIdentifier returns 0 when no
		// drawable has that name.
		int resId = res.getIdentifier("table_"+imgFName, "drawable", context.getPackageName());//리소스에서 아이디 가져오기
		
		fishImg.setImageResource(resId);	//이미지 세팅				            	
    	korName.setText(cursor.getString(5));
    	engName.setText(cursor.getString(7));
    	Log.i("imgName", "imgName"+resId);
            	            		
        try{
            BitmapFactory.Options opt = new BitmapFactory.Options();
            // A sample size of 1 decodes the image at full size with no downscaling.
            opt.inSampleSize = 1;
	            
            // If the decode throws OutOfMemoryError, setImageBitmap is skipped and the catch only
            // logs it.
            Bitmap bm = BitmapFactory.decodeResource(res, resId,opt); 
            fishImg.setImageBitmap(bm); 
            
        }catch(OutOfMemoryError e){
      		Log.i("이미지가 너무 큽니다.","이미지가 너무 큽니다");
      		}
              
        }
      
    }
}
