/*
 * Checks the first screen after launch: the database file exists, the action bar shows home as up,
 * each of the four tabs has its own icon, and the home tab and its page are current, with the home
 * title.
 */
package com.teltebex.alpen.phyto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import android.widget.TabHost;

import com.actionbarsherlock.app.ActionBar;
import com.teltebex.alpen.phyto.fragments.tabs.AccueilFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	/** Job 1: the launcher activity builds the database and shows the action bar, four tabs and home. */
	@Test
	public void launcherOpensHomeTabWithFourIconTabs() {
		AlpenHomeActivity a = App.start();

		assertTrue(a.getDatabasePath(a.getString(R.string.prefs_name)).exists());
		// The display options are a bit set, so the flag is tested by masking.
		assertTrue((a.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);

		TabHost tabHost = App.tabHost(a);
		int[] tags = {R.string.tab_Home_tag, R.string.tab_Themes_tag, R.string.tab_Plantes_tag, R.string.tab_About_tag};
		int[] icons = {R.drawable.tab_1, R.drawable.tab_2, R.drawable.tab_3, R.drawable.tab_4};
		for (int i = 0; i < tags.length; i++) {
			// Shadows expose each tab's spec and indicator view, which the TabHost API does not
			// return.
			TabHost.TabSpec spec = shadowOf(tabHost).getSpecByTag(a.getString(tags[i]));
			ImageView icon = (ImageView) shadowOf(spec).getIndicatorAsView().findViewById(R.id.image);
			assertEquals(icons[i], App.resId(icon));
		}

		assertEquals(a.getString(R.string.tab_Home_tag), tabHost.getCurrentTabTag());
		assertTrue(App.top(a) instanceof AccueilFragment);
		// The title is trimmed, so spaces around it do not affect the comparison.
		assertEquals(a.getString(R.string.tab_Home_title), a.getTitle().toString().trim());
	}
}
