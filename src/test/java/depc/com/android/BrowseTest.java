/*
 * Walks the browse path from the Home and FishGroup lists to the family screen, then the detail
 * screen, then the large picture. Each step's screen is built from the intent the previous tap
 * started, so openFamily and openSpecies chain one onto the next. Tabs, row names, taps and
 * started intents all come from MainTest's helpers. The expected names and texts are rows loaded
 * from the depcGuide asset.
 */
package depc.com.android;

import static depc.com.android.MainTest.openTab;
import static depc.com.android.MainTest.rows;
import static depc.com.android.MainTest.started;
import static depc.com.android.MainTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteCursor;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BrowseTest {

	/**
	 * Returns a drawable's id from its name, or 0 when none exists. This lets a test say which
	 * image it expects without an R field.
	 */
	static int drawable(Activity activity, String name) {
		return activity.getResources().getIdentifier(name, "drawable", activity.getPackageName());
	}

	static int shownDrawable(View image) {
		// Reads the resource id Robolectric recorded when the drawable was created. A view that is
		// not an ImageView fails the cast.
		return shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId();
	}

	static void touch(View view) {
		// Sends a single ACTION_DOWN at (1, 1) with no UP. The screens under test react to the
		// down alone, but this is not a click.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
	}

	@Test
	public void homeListsFamiliesOpensOneAndNamesItOnLongPress() {
		ListView list = openTab(0).findViewById(R.id.home_list1);
		assertEquals(Arrays.asList("자리돔과", "양볼락과"), rows(list));
		// A null convertView makes the adapter build row 1 from scratch, just as the list would.
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("Scorpaenidae", ((TextView) row.findViewById(R.id.textEngName)).getText());
		// The list's context is the Home activity embedded in the tab. The drawable lookup needs
		// its resources and package.
		Activity home = (Activity) list.getContext();
		assertEquals(drawable(home, "table_korean_rockfish"), shownDrawable(row.findViewById(R.id.imageIcon)));

		Intent next = tap(list, 1);
		assertEquals(SecondTab2ndView.class.getName(), next.getComponent().getClassName());
		assertEquals("양볼락과", next.getStringExtra("family"));

		// Passes row 1's view but position 0, and expects position 0's name. This shows the
		// listener picks the name by position, not from the view.
		list.getOnItemLongClickListener().onItemLongClick(list, row, 0, list.getItemIdAtPosition(0));
		assertEquals("자리돔과", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void eachHomeListHoldsTheFamiliesOfItsRangeWithBothEnds() {
		View home = openTab(0);
		// 10001 and 10024 | 10025, 10030 and 10051 | 10052 and 10078 | 10079 and 10104
		assertEquals(Arrays.asList("자리돔과", "양볼락과"), rows(home.findViewById(R.id.home_list1)));
		assertEquals(Arrays.asList("도미과", "가자미과", "전갱이과"), rows(home.findViewById(R.id.home_list2)));
		assertEquals(Arrays.asList("돌돔과", "참복과"), rows(home.findViewById(R.id.home_list3)));
		assertEquals(Arrays.asList("실고기과", "쥐치과"), rows(home.findViewById(R.id.home_list4)));
	}

	@Test
	public void closingTheAppReleasesEveryHomeListsCursorAndDatabase() {
		// setup runs create, start, resume and layout, so Home's four lists and their cursors
		// exist before the destroy.
		ActivityController<Main> main = Robolectric.buildActivity(Main.class).setup();
		Home home = (Home) main.get().getCurrentActivity();
		// Destroys only the host. The loop then expects the embedded Home's cursors and databases
		// to be closed as well.
		main.destroy();
		for (int id : new int[] {R.id.home_list1, R.id.home_list2, R.id.home_list3, R.id.home_list4}) {
			// The activity closes the cursors that it manages when it is destroyed.
			SQLiteCursor cursor = (SQLiteCursor) ((CursorAdapter) ((ListView) home.findViewById(id)).getAdapter()).getCursor();
			assertTrue(shadowOf(home).getManagedCursors().contains(cursor));
			// A closed database shows the helper was released too, not only the cursor.
			assertFalse(cursor.getDatabase().isOpen());
		}
	}

	/** Taps the row at position in the FishGroup tab and returns the intent that it sends. */
	static Intent openFamily(int position) {
		return tap(openTab(1).findViewById(R.id.list_2tab1st), position);
	}

	@Test
	public void familiesListsEveryFamilyAndOpensOne() {
		ListView list = openTab(1).findViewById(R.id.list_2tab1st);
		// These are the same nine families that Home's four lists split 2, 3, 2 and 2.
		assertEquals(Arrays.asList("자리돔과", "양볼락과", "도미과", "가자미과", "전갱이과",
				"돌돔과", "참복과", "실고기과", "쥐치과"), rows(list));

		Intent next = tap(list, 2);
		assertEquals(SecondTab2ndView.class.getName(), next.getComponent().getClassName());
		assertEquals("도미과", next.getStringExtra("family"));
	}

	/** Opens the family at position from FishGroup, then its species at speciesPosition. */
	static Intent openSpecies(int position, int speciesPosition) {
		// Builds the family screen from the intent FishGroup sent, so its "family" extra decides
		// the query.
		SecondTab2ndView family = Robolectric.buildActivity(SecondTab2ndView.class, openFamily(position)).setup().get();
		return tap(family.findViewById(R.id.list_2tab2nd), speciesPosition);
	}

	@Test
	public void familyScreenTitlesTheFamilyAndListsOnlyItsSpecies() {
		SecondTab2ndView family = Robolectric.buildActivity(SecondTab2ndView.class, openFamily(1)).setup().get();
		assertEquals("양볼락과", ((TextView) family.findViewById(R.id.title_change)).getText());
		assertEquals(Arrays.asList("누루시볼락", "볼락", "조피볼락"), rows(family.findViewById(R.id.list_2tab2nd)));

		Intent next = tap(family.findViewById(R.id.list_2tab2nd), 2);
		assertEquals(DetailView.class.getName(), next.getComponent().getClassName());
		assertEquals("조피볼락", next.getStringExtra("nomenName"));
	}

	@Test
	public void detailShowsTheSpeciesAndOpensItsPicture() {
		DetailView detail = Robolectric.buildActivity(DetailView.class, openSpecies(1, 2)).setup().get();
		// Inside the feature and range fields the expected breaks use the JVM line separator,
		// while the labels are joined by \n.
		String nl = System.getProperty("line.separator");
		assertEquals("조피볼락", ((TextView) detail.findViewById(R.id.title_fix)).getText());
		assertEquals("학명 : Sebastes schlegelii\n영명 : Korean rockfish\n과명 : Scorpaenidae 양볼락과\n"
				+ "특징 : 몸길이 60cm까지 자란다." + nl + "몸은 회갈색이며 눈 아래에 비스듬한 검은 띠가 있다." + nl
				+ "흔히 우럭이라 부른다.\n분포 : 한국 전 연안" + nl + "일본, 중국 북부",
				((TextView) detail.findViewById(R.id.text_detail)).getText().toString());
		// The large picture's name lacks the table_ prefix that the list icon's name has.
		int picture = drawable(detail, "korean_rockfish");
		assertEquals(picture, shownDrawable(detail.findViewById(R.id.imgLarge_3rd)));

		touch(detail.findViewById(R.id.imgLarge_3rd));
		Intent next = started();
		assertEquals(DetailImages.class.getName(), next.getComponent().getClassName());
		// The picture is passed on as a resource id in "resId". The 0 default would show up if the
		// extra were missing.
		assertEquals(picture, next.getIntExtra("resId", 0));
	}

	@Test
	public void detailOfANameWithNoRowTellsTheQueryFailed() {
		// Starts the detail screen directly with a name that has no row, bypassing the tabs.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailView.class).putExtra("nomenName", "상어");
		Robolectric.buildActivity(DetailView.class, intent).setup();
		assertEquals("DB쿼리실패", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void largePictureShowsTheDrawableAndATouchGoesBack() {
		// Selects the first species of the first family.
		DetailView detail = Robolectric.buildActivity(DetailView.class, openSpecies(0, 0)).setup().get();
		touch(detail.findViewById(R.id.imgLarge_3rd));
		DetailImages large = Robolectric.buildActivity(DetailImages.class, started()).setup().get();
		assertEquals(drawable(large, "pearl_spot_chromis"), shownDrawable(large.findViewById(R.id.touchImg)));

		touch(large.findViewById(R.id.touchImg));
		// The touch finishes the large view instead of starting another activity.
		assertTrue(large.isFinishing());
	}
}
