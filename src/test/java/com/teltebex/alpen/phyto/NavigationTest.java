package com.teltebex.alpen.phyto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.teltebex.alpen.phyto.database.model.Theme;
import com.teltebex.alpen.phyto.fragments.tabs.AccueilFragment;
import com.teltebex.alpen.phyto.fragments.tabs.PlanteFragment;
import com.teltebex.alpen.phyto.fragments.tabs.PlantesFragment;
import com.teltebex.alpen.phyto.fragments.tabs.ThemesFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

	private static boolean menuShown(AlpenHomeActivity a) {
		return a.findViewById(R.id.navigation_ll_menu).getVisibility() == View.VISIBLE;
	}

	private static ListView toggleMenu(AlpenHomeActivity a) {
		shadowOf(a).clickMenuItem(android.R.id.home);
		App.idle();
		return (ListView) a.findViewById(R.id.navigation_list_view);
	}

	private static String tab(AlpenHomeActivity a) {
		return App.tabHost(a).getCurrentTabTag();
	}

	/** Job 8: the home button toggles the menu; its rows in order, each theme's in its colour. */
	@Test
	public void homeButtonTogglesMenuWithFixedRowsThenThemes() {
		AlpenHomeActivity a = App.start();
		assertFalse(menuShown(a));
		ListView menu = toggleMenu(a);
		assertTrue(menuShown(a));

		List<Theme> themes = new ArrayList<>(a.getPhytoDatabase().getThemes());
		assertEquals(3 + themes.size(), menu.getAdapter().getCount());
		int[] fixed = {R.string.side_navigation_plante_jour, R.string.side_navigation_exit, R.string.side_navigation_themes};
		for (int i = 0; i < fixed.length; i++) {
			View row = menu.getAdapter().getView(i, null, menu);
			assertEquals(a.getString(fixed[i]), ((TextView) row.findViewById(R.id.side_navigation_item_tv)).getText().toString());
		}
		for (int i = 0; i < themes.size(); i++) {
			View row = menu.getAdapter().getView(3 + i, null, menu);
			assertEquals(themes.get(i).getTitre(), ((TextView) row.findViewById(R.id.side_navigation_item_color_tv)).getText().toString());
			assertEquals(Color.parseColor(themes.get(i).getCouleur()), App.background(row.findViewById(R.id.side_navigation_item_color_ll)));
		}

		toggleMenu(a);
		assertFalse(menuShown(a));
	}

	/** Each row leads where it says, and closes the menu; so does a tap outside the panel. */
	@Test
	public void menuRowsNavigateAndCloseTheMenu() {
		AlpenHomeActivity a = App.start();
		ListView menu = toggleMenu(a);
		int last = menu.getAdapter().getCount() - 1;
		App.tapRow(menu, last);
		assertFalse(menuShown(a));
		assertEquals(a.getString(R.string.tab_Themes_tag), tab(a));
		ViewPager pager = (ViewPager) a.findViewById(R.id.pager);
		assertEquals(last - 3, pager.getCurrentItem());

		App.tapRow(toggleMenu(a), 2);
		assertEquals(0, ((ViewPager) a.findViewById(R.id.pager)).getCurrentItem());
		assertTrue(App.top(a) instanceof ThemesFragment);

		App.tapRow(toggleMenu(a), 0);
		assertEquals(a.getString(R.string.tab_Home_tag), tab(a));

		toggleMenu(a);
		App.click(a.findViewById(R.id.navigation_v_outside));
		assertFalse(menuShown(a));

		assertFalse(a.isFinishing());
		App.tapRow(toggleMenu(a), 1);
		assertTrue(a.isFinishing());
	}

	/**
	 * A theme row chosen just before a pause, before the main thread ran the pager's wiring: the
	 * theme selection waits without blocking that thread, and the theme shows once wired.
	 */
	@Test
	public void themeRowChosenJustBeforePauseDoesNotFreeze() {
		AlpenHomeActivity a = App.start();
		ListView menu = toggleMenu(a);
		int last = menu.getAdapter().getCount() - 1;
		menu.performItemClick(menu.getAdapter().getView(last, null, menu), last, menu.getAdapter().getItemId(last));
		App.controller.pause();
		// A wait that blocked the main thread would never return: stop it after 10 s, so the test fails.
		Thread main = Thread.currentThread();
		Thread watchdog = new Thread(() -> {
			try {
				Thread.sleep(10000);
				main.stop();
			} catch (InterruptedException e) {
				// idle returned in time
			}
		});
		watchdog.setDaemon(true);
		watchdog.start();
		App.idle();
		watchdog.interrupt();
		App.controller.resume();
		App.showTab(a, R.string.tab_Home_tag);
		App.showTab(a, R.string.tab_Themes_tag);
		shadowOf(a.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertEquals(last - 3, ((ViewPager) a.findViewById(R.id.pager)).getCurrentItem());
	}

	/** Back from a sub-theme's plant goes down the themes tab's pages, then the themes menu row pops to the root. */
	@Test
	public void themesMenuRowPopsThemesTabToItsRoot() {
		AlpenHomeActivity a = App.start();
		App.click(a.findViewById(R.id.accueil_btn_themes));
		Fragment root = App.top(a);
		App.tapRow((ListView) a.findViewById(R.id.listview), 0);
		App.tapRow((ListView) a.findViewById(R.id.sous_theme_plantes_list), 0);
		assertTrue(App.top(a) instanceof PlanteFragment);

		App.tapRow(toggleMenu(a), 2);
		assertSame(root, App.top(a));
	}

	/** Job 9: back closes the menu, pops a page, goes home from a tab's root and leaves from home's. */
	@Test
	public void backClosesMenuPopsPagesThenGoesHomeThenLeaves() {
		AlpenHomeActivity a = App.start();
		App.showTab(a, R.string.tab_Plantes_tag);
		App.tapRow((ListView) a.findViewById(R.id.plantes_list), 0);
		assertTrue(App.top(a) instanceof PlanteFragment);

		toggleMenu(a);
		App.back(a);
		assertFalse(menuShown(a));
		assertTrue(App.top(a) instanceof PlanteFragment);

		App.back(a);
		assertTrue(App.top(a) instanceof PlantesFragment);
		App.back(a);
		assertEquals(a.getString(R.string.tab_Home_tag), tab(a));
		assertTrue(App.top(a) instanceof AccueilFragment);
		assertFalse(a.isFinishing());
		App.back(a);
		assertTrue(a.isFinishing());
	}

	/** Each tab keeps its history: a tab visited before shows the top of its own stack. */
	@Test
	public void tabShowsTopOfItsOwnHistoryAfterSwitching() {
		AlpenHomeActivity a = App.start();
		App.showTab(a, R.string.tab_Plantes_tag);
		App.tapRow((ListView) a.findViewById(R.id.plantes_list), 0);
		String plantA = App.text(a, R.id.plante_nom);
		App.showTab(a, R.string.tab_Home_tag);
		App.showTab(a, R.string.tab_Plantes_tag);
		assertTrue(App.top(a) instanceof PlanteFragment);
		assertEquals(plantA, App.text(a, R.id.plante_nom));

		App.back(a);
		assertTrue(App.top(a) instanceof PlantesFragment);
		App.tapRow((ListView) a.findViewById(R.id.plantes_list), 1);
		App.back(a);
		assertTrue(App.top(a) instanceof PlantesFragment);
	}
}
