/*
 * CursorAdapter for depcGuide rows. Each row inflates R.layout.mylist and shows an icon named
 * "table_" plus column 8, with columns 3 and 4 as its two text lines.
 */
package depc.com.android;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class MyAdapter extends CursorAdapter {
    
	private Bitmap mOrgImage;
    private int currentAngle = 0;
    /**
     * Reassigned in every bindView, so these fields point into the most recently bound row.
     * fishImg is null before any row is bound.
     */
    ImageView fishImg = null;
    TextView korName = null;
    TextView engName = null;
    	
    public MyAdapter(Context context, Cursor c) {
        super(context, c);
    }
    
    public ImageView getImageView(){
    	return fishImg;
    }
           
    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {        
        // attachToRoot is false because the ListView adds the returned row itself.
        View view = LayoutInflater.from(context).inflate(
                R.layout.mylist, parent, false);  
        
        return view;
    }  
        
    @Override
    public void bindView(View view, Context context, Cursor cursor) {
          
        if (view != null) {
        	            
        	fishImg = (ImageView) view.findViewById(R.id.imageIcon);
        	korName = (TextView)view.findViewById(R.id.textKorName);
        	engName = (TextView)view.findViewById(R.id.textEngName);
        	
        	String imgFName = cursor.getString(8);
			Resources res = context.getResources();
			// For example, column 8 value "abc" resolves to the drawable table_abc. The id is 0
			// when no such drawable exists.
			int resId = res.getIdentifier("table_"+imgFName, "drawable", context.getPackageName());        	
			fishImg.setImageResource(resId);    
        	
        	korName.setText(cursor.getString(3));
        	engName.setText(cursor.getString(4));
        	
        	Log.i("imgName", "imgName"+resId);
        	
        } 
    }
    	   
}
