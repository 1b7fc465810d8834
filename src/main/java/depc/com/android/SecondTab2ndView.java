/*
 * Shows the depcGuide rows whose fish_gubun is 's' and whose fish_family_kor_name equals the
 * "family" extra this screen was started with, ordered by fish_gubun_ke and then
 * fish_nomen_kor_name. onCreate puts the family in the title, opens the database through
 * ProductDBHelper, runs the query and hands the cursor to a MyAdapterJong that fills the list.
 * Tapping a row opens DetailView for that row, and the cursor and database stay open until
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
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

public class SecondTab2ndView extends Activity {

	public MyAdapterJong AdapterSecondTab2 = null;
	public SQLiteDatabase db2;
	/**
	 * 2 차 데이터 베이스 쿼리용
	 */
	public Cursor cursor2;
	ProductDBHelper mHelper2;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE); // 타이틀바를 제거하기 위한 코드 - 반드시 해야
														// setContentView 위에 존재해야함
		setContentView(R.layout.main_2tab2nd);

		// 인텐트로 부터 값 가져오기
		Intent intent = getIntent();
		// 인텐트로 부터 값 가져옴
		String family = intent.getExtras().getString("family").toString();

		// 타이틀 변경
		TextView title = (TextView) findViewById(R.id.title_change);
		title.setText(family);

		// Failures in opening the database, the query or the list setup are caught below, logged
		// and shown as a toast. The family extra is read before this block, so a missing extra is
		// not caught here.
		try {
			// DB 사용(구조만들기)
			mHelper2 = new ProductDBHelper(this);
			db2 = mHelper2.getWritableDatabase();

			// 리스트 데이터 생성
			cursor2 = db2
					.rawQuery(
							"Select * from depcGuide where fish_gubun='s' and fish_family_kor_name = ?"
									+ "  order by fish_gubun_ke, fish_nomen_kor_name ",
							new String[] { family });
			Log.i("error@@", "cursor2" + cursor2);

			// 리스트 나타냄

			ListView list2 = (ListView) findViewById(R.id.list_2tab2nd);//하단 결과 
			// The list reads its rows from cursor2 through this adapter, so the cursor is left
			// open here and closed only in onDestroy.
			MyAdapterJong AdapterSecondTab2 = new MyAdapterJong(this, cursor2);
			list2.setAdapter(AdapterSecondTab2);
			list2.setFastScrollEnabled(true);

			// 각 하나 클릭시
			// 여기서 각 하나 클릭시
			list2.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View v,
						int position, long id) {

					// The click handler uses the adapter declared just above in onCreate. The
					// value at index 5, the row's sixth column, is passed on as the nomenName
					// extra.
					Cursor cur2 = ((Cursor) AdapterSecondTab2.getItem(position));

					String nomenName = cur2.getString(5);


					Intent i = new Intent(SecondTab2ndView.this, DetailView.class);
					i.putExtra("nomenName", nomenName);

					startActivity(i);

					// This must come right after startActivity to replace the default animation
					// for this transition.
					overridePendingTransition(android.R.anim.slide_in_left,
							android.R.anim.slide_out_right);

				}
			});

		} catch (Exception e) {
			Log.i("disp2t2", "err:" + e);
			Toast.makeText(SecondTab2ndView.this, "DB쿼리실패", Toast.LENGTH_LONG).show();
		}

	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		 // The cursor is closed before the database it came from, and both are nulled so a second
		 // close is skipped.
		 if (cursor2  != null) {
			 cursor2.close();
			 cursor2 = null;
		 }

		 if (db2 != null) {

			 db2.close();
			 db2 = null;
		}

	}


	
}
