package depc.com.android;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TabHost;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

	@Test
	public void launcherOpensFourTabsEachWithItsScreen() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("depc.com.android");
		assertEquals(Main.class.getName(), launch.getComponent().getClassName());

		Main main = Robolectric.buildActivity(Main.class, launch).setup().get();
		TabHost tabHost = main.getTabHost();
		assertEquals(4, tabHost.getTabWidget().getTabCount());
		String[] words = {"홈", "분류", "검색", "정보"};
		Class<?>[] screens = {Home.class, FishGroup.class, FishSearch.class, DepcInfo.class};
		for (int i = 0; i < 4; i++) {
			tabHost.setCurrentTab(i);
			assertEquals(words[i], ((TextView) tabHost.getTabWidget().getChildTabViewAt(i)).getText());
			assertEquals(screens[i], main.getCurrentActivity().getClass());
		}
	}
}
