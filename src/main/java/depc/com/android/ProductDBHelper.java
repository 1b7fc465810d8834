/*
 * Version 1 of depcGuide.db. SQLiteOpenHelper calls onCreate only when the database file is first
 * made, so the asset is loaded once. Later launches read the stored rows.
 */
package depc.com.android;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the fish guide database. On creation it builds the depcGuide table and fills it from the
 * tab-separated assets file depcGuide.txt, whose first line names the columns. The screens read
 * the columns by position, so their order is fixed.
 */
public class ProductDBHelper extends SQLiteOpenHelper {

	private final Context context;

	public ProductDBHelper(Context context) {
		super(context, "depcGuide.db", null, 1);
		this.context = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("create table depcGuide (_id integer primary key, fish_gubun text, "
				+ "fish_gubun_ke integer, fish_family_kor_name text, fish_family_eng_name text, "
				+ "fish_nomen_kor_name text, fish_nomen_scn_name text, fish_nomen_eng_name text, "
				+ "fish_img_name text, fish_explan text, fish_boonpo text)");
		try {
			BufferedReader in = new BufferedReader(new InputStreamReader(
					context.getAssets().open("depcGuide.txt"), "UTF-8"));
			// Discards the header line so the column names are not inserted as a data row.
			in.readLine();
			String line;
			while ((line = in.readLine()) != null) {
				// The -1 limit keeps trailing empty fields: "a\tb\t\t" gives four values instead
				// of two, so empty last columns still bind in place.
				db.execSQL("insert into depcGuide values (?,?,?,?,?,?,?,?,?,?,?)",
						line.split("\t", -1));
			}
			in.close();
		} catch (IOException e) {
			// Rethrows unchecked because onCreate cannot declare IOException. SQLiteOpenHelper
			// then leaves its creation transaction uncommitted.
			throw new RuntimeException(e);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Drops first so that onCreate's create table does not meet an existing table. Every
		// stored row is replaced by the asset's.
		db.execSQL("drop table if exists depcGuide");
		onCreate(db);
	}
}
