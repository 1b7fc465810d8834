/*
 * Builds the tab bar in code: each addTab call inflates a TextView indicator and adds a spec whose
 * content is an Intent for one screen class. The order of the calls sets the tab index, from 0 for
 * home to 3 for info.
 */
package depc.com.android;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.TabHost;
import android.widget.TextView;

/**
 * The app's start. Four tabs hold Home, FishGroup, FishSearch and DepcInfo, each with its word on
 * an indicator inflated from tab_button.
 */
public class Main extends TabActivity {

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		TabHost tabHost = getTabHost();
		addTab(tabHost, "home", "홈", Home.class);
		addTab(tabHost, "group", "분류", FishGroup.class);
		addTab(tabHost, "search", "검색", FishSearch.class);
		addTab(tabHost, "info", "정보", DepcInfo.class);
	}

	private void addTab(TabHost tabHost, String tag, String word, Class<?> content) {
		// With attachToRoot false, the widget only supplies layout params and the view is returned
		// unattached. setIndicator then takes it and places it itself.
		TextView tab = (TextView)LayoutInflater.from(this).inflate(
				R.layout.tab_button, tabHost.getTabWidget(), false);
		tab.setText(word);
		tabHost.addTab(tabHost.newTabSpec(tag).setIndicator(tab).setContent(new Intent(this, content)));
	}
}
