/*
 * Checks that the launcher entry is Main and that each of the four tabs shows its word and screen.
 * Also holds the static helpers the other test classes import: open a tab, read row names, tap a
 * row and fetch the started intent.
 */
package depc.com.android;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

	@Test
	public void launcherOpensFourTabsEachWithItsScreen() {
		// Asks the package manager, which reads the manifest, so this fails if Main stops being
		// the launcher.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("depc.com.android");
		assertEquals(Main.class.getName(), launch.getComponent().getClassName());

		Main main = Robolectric.buildActivity(Main.class, launch).setup().get();
		TabHost tabHost = main.getTabHost();
		assertEquals(4, tabHost.getTabWidget().getTabCount());
		String[] words = {"홈", "분류", "검색", "정보"};
		Class<?>[] screens = {Home.class, FishGroup.class, FishSearch.class, DepcInfo.class};
		for (int i = 0; i < 4; i++) {
			// Switching tabs makes the host start that tab's activity, so getCurrentActivity
			// matches the tab just chosen.
			tabHost.setCurrentTab(i);
			assertEquals(words[i], ((TextView) tabHost.getTabWidget().getChildTabViewAt(i)).getText());
			assertEquals(screens[i], main.getCurrentActivity().getClass());
		}
	}

	/** Starts the app as the launcher does and returns what the given tab shows. */
	static View openTab(int tab) {
		// Each call builds a new Main, so tabs opened by separate calls share no activity.
		TabHost tabHost = Robolectric.buildActivity(Main.class).setup().get().getTabHost();
		tabHost.setCurrentTab(tab);
		return tabHost.getCurrentView();
	}

	/** The Korean name that each row of the list shows. */
	static List<String> rows(ListView list) {
		List<String> names = new ArrayList<>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// Builds every row without recycling, so rows off screen are read too. Every row
			// layout must contain textKorName.
			View row = list.getAdapter().getView(i, null, list);
			names.add(((TextView) row.findViewById(R.id.textKorName)).getText().toString());
		}
		return names;
	}

	/** Taps the row at position and returns the intent that the tap sends. */
	static Intent tap(ListView list, int position) {
		// Calls the item click listener directly with the id the list reports for that position,
		// with no touch events.
		list.performItemClick(list, position, list.getItemIdAtPosition(position));
		return started();
	}

	/** The intent of the activity started last, or null. */
	static Intent started() {
		// getNextStartedActivity consumes the intent it returns, so a second call does not return
		// it again.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}
}
