/*
 * Drives the search tab through the keyword field, where each setText refilters the list. The
 * tests then read the rows, tap a result and check that a list touch hides the keyboard. They also
 * check that a query with no match swaps the list for the empty view.
 */
package depc.com.android;

import static depc.com.android.BrowseTest.touch;
import static depc.com.android.MainTest.openTab;
import static depc.com.android.MainTest.rows;
import static depc.com.android.MainTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

	@Test
	public void searchNarrowsByKoreanNameShowsEmptyAndOpensAResult() {
		View search = openTab(2);
		ListView list = search.findViewById(R.id.list_3tab1st);
		EditText keyword = search.findViewById(R.id.keyword);
		// With an empty keyword every species is listed: 19 rows.
		assertEquals(19, list.getAdapter().getCount());

		// Matches the keyword anywhere in the Korean name, so "누루시볼락" and "조피볼락" match as well as
		// "볼락".
		keyword.setText("볼락");
		assertEquals(Arrays.asList("누루시볼락", "볼락", "조피볼락"), rows(list));
		Intent next = tap(list, 2);
		assertEquals(DetailView.class.getName(), next.getComponent().getClassName());
		assertEquals("조피볼락", next.getStringExtra("nomenName"));

		InputMethodManager keyboard = (InputMethodManager) keyword.getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		keyboard.showSoftInput(keyword, 0);
		// A touch on the list hides the soft keyboard that showSoftInput raised.
		touch(list);
		assertFalse(shadowOf(keyboard).isSoftInputVisible());

		keyword.setText("상어");
		// With no match the list is GONE and the separate empty view becomes visible.
		assertEquals(View.GONE, list.getVisibility());
		assertEquals(View.VISIBLE, search.findViewById(R.id.empty).getVisibility());
	}

	@Test
	public void aQuoteInTheSearchTextBreaksNothing() {
		View search = openTab(2);
		ListView list = search.findViewById(R.id.list_3tab1st);
		EditText keyword = search.findViewById(R.id.keyword);

		// A quote in the keyword yields no rows and no failure toast.
		keyword.setText("볼락'");
		assertEquals(0, list.getAdapter().getCount());
		assertNull(ShadowToast.getTextOfLatestToast());

		keyword.setText("볼락");
		// Searching again after an empty result brings the rows back and shows the list.
		assertEquals(Arrays.asList("누루시볼락", "볼락", "조피볼락"), rows(list));
		assertTrue(list.isShown());
	}
}
