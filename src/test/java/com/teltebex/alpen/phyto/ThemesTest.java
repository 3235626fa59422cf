/*
 * Covers the themes tab: one pager page per theme, the colour indicator following the shown page,
 * the page shown after leaving the tab and coming back, the sub-theme pager that a tapped
 * sub-theme opens, and the rows of each plant list. Tests reach the tab through the home page's
 * themes button. Pages are found with page by matching a title view's text, since a pager's
 * children need not follow its adapter's order. Colours are compared as ints parsed from each
 * theme's couleur string.
 */
package com.teltebex.alpen.phyto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.teltebex.alpen.phyto.database.model.Plante;
import com.teltebex.alpen.phyto.database.model.Theme;
import com.teltebex.alpen.phyto.fragments.tabs.PlanteFragment;
import com.teltebex.alpen.phyto.fragments.tabs.SousThemesFragment;
import com.teltebex.alpen.phyto.fragments.tabs.ThemesFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ThemesTest {

	/**
	 * The helper's themes are copied into a list so tests can index them in the order getThemes
	 * gives.
	 */
	private static List<Theme> themes(AlpenHomeActivity a) {
		return new ArrayList<>(a.getPhytoDatabase().getThemes());
	}

	/** The pager page whose title view (found by id) reads title. */
	private static View page(ViewPager pager, int titleId, String title) {
		// Only pages the pager has already created are its children, so a page far from the
		// current one may not be found.
		for (int i = 0; i < pager.getChildCount(); i++) {
			TextView tv = (TextView) pager.getChildAt(i).findViewById(titleId);
			if (tv != null && title.contentEquals(tv.getText())) {
				return pager.getChildAt(i);
			}
		}
		// A missing page fails the test here instead of returning null.
		throw new AssertionError("no page " + title);
	}

	/** Job 3: one page per theme, its title on its colour, its sub-themes in that colour. */
	@Test
	public void themesTabShowsOnePagePerThemeInItsColour() {
		AlpenHomeActivity a = App.start();
		App.click(a.findViewById(R.id.accueil_btn_themes));
		assertTrue(App.top(a) instanceof ThemesFragment);

		ViewPager pager = (ViewPager) a.findViewById(R.id.pager);
		List<Theme> themes = themes(a);
		// The adapter has one page per theme.
		assertEquals(themes.size(), pager.getAdapter().getCount());
		Theme first = themes.get(0);
		int colour = Color.parseColor(first.getCouleur());
		// Page 0 is shown at the start, so the titles strip must carry the first theme's colour.
		assertEquals(colour, App.background(a.findViewById(R.id.titles)));

		// The first theme's page is found by its title text, and that title view's background must
		// also be the theme's colour.
		View page = page(pager, 2131296347, first.getTitre());
		assertEquals(colour, App.background(page.findViewById(2131296347)));
		ListView lv = (ListView) page.findViewById(R.id.listview);
		// The page's list holds exactly the sub-themes of that theme.
		assertEquals(a.getPhytoDatabase().getSousThemesByThemeId(first.getId()).size(), lv.getAdapter().getCount());
		TextView row = (TextView) lv.getAdapter().getView(0, null, lv).findViewById(R.id.text);
		// Sub-theme rows draw their text in the theme's colour.
		assertEquals(colour, row.getCurrentTextColor());
	}

	/** The indicator takes the colour of each theme the pager moves to. */
	@Test
	public void indicatorFollowsShownThemeColour() {
		AlpenHomeActivity a = App.start();
		App.click(a.findViewById(R.id.accueil_btn_themes));
		ViewPager pager = (ViewPager) a.findViewById(R.id.pager);
		List<Theme> themes = themes(a);
		// The loop runs from the last theme down to the first, so every step is a real page
		// change, including the final move back to page 0, where the start state would already
		// match.
		for (int i = themes.size() - 1; i >= 0; i--) {
			pager.setCurrentItem(i);
			// The looper runs so that work posted by the page change is done before the colour is
			// read.
			App.idle();
			assertEquals(Color.parseColor(themes.get(i).getCouleur()), App.background(a.findViewById(R.id.titles)));
		}
	}

	/** Back on the themes tab after the last theme and another tab, the shown page has its theme. */
	@Test
	public void pageShowsItsThemeAgainAfterLeavingTheTab() {
		AlpenHomeActivity a = App.start();
		App.click(a.findViewById(R.id.accueil_btn_themes));
		List<Theme> themes = themes(a);
		((ViewPager) a.findViewById(R.id.pager)).setCurrentItem(themes.size() - 1);
		// The looper runs so the move to the last page takes effect before the tab is switched.
		App.idle();
		App.showTab(a, R.string.tab_Plantes_tag);
		App.showTab(a, R.string.tab_Themes_tag);

		ViewPager pager = (ViewPager) a.findViewById(R.id.pager);
		// page throws unless a created child's title matches the theme of the current item, and
		// that is the whole check.
		page(pager, 2131296347, themes.get(pager.getCurrentItem()).getTitre());
	}

	/** Job 4: a tapped sub-theme opens its theme's sub-theme pager at that page, then a plant's page. */
	@Test
	public void tappedSousThemeOpensAtItsPageAndListsItsPlantes() {
		AlpenHomeActivity a = App.start();
		App.click(a.findViewById(R.id.accueil_btn_themes));
		Theme theme = themes(a).get(0);
		int colour = Color.parseColor(theme.getCouleur());
		ListView sousThemes = (ListView) page((ViewPager) a.findViewById(R.id.pager), 2131296347, theme.getTitre())
				.findViewById(R.id.listview);
		// The last sub-theme is chosen so the opened pager must start on a page other than 0.
		int last = sousThemes.getAdapter().getCount() - 1;
		String titre = ((TextView) sousThemes.getAdapter().getView(last, null, sousThemes).findViewById(R.id.text)).getText().toString();

		App.tapRow(sousThemes, last);

		assertTrue(App.top(a) instanceof SousThemesFragment);
		assertEquals(a.getString(R.string.tab_Themes_tag), App.tabHost(a).getCurrentTabTag());
		ViewPager pager = (ViewPager) a.findViewById(2131296345);
		// The sub-theme pager has one page per sub-theme id of that theme and starts at the tapped
		// position: with 4 sub-themes, tapping row 3 opens page 3.
		assertEquals(a.getPhytoDatabase().getSousThemeIds(theme.getId()).length, pager.getAdapter().getCount());
		assertEquals(last, pager.getCurrentItem());
		assertEquals(colour, App.background(a.findViewById(2131296346)));

		// The page is found by the sous_theme_title text that was read from the tapped row.
		View page = page(pager, R.id.sous_theme_title, titre);
		assertEquals(colour, App.background(page.findViewById(R.id.sous_theme_title)));
		ListView plantes = (ListView) page.findViewById(R.id.sous_theme_plantes_list);
		Plante plante = (Plante) plantes.getAdapter().getItem(0);
		View row = plantes.getAdapter().getView(0, null, plantes);
		TextView name = (TextView) row.findViewById(R.id.sous_theme_plante_text);
		assertEquals(plante.getNom(), name.getText().toString());
		assertEquals(colour, name.getCurrentTextColor());
		// This plant's thumbnail loads as a bitmap, not as a fallback.
		assertTrue(((ImageView) row.findViewById(R.id.sous_theme_plante_image)).getDrawable() instanceof BitmapDrawable);

		// A plant opened from a sub-theme stays in the themes tab rather than switching to the
		// plants tab.
		App.tapRow(plantes, 0);
		assertTrue(App.top(a) instanceof PlanteFragment);
		assertEquals(a.getString(R.string.tab_Themes_tag), App.tabHost(a).getCurrentTabTag());
		assertEquals(plante.getNom(), App.text(a, R.id.plante_nom));
	}

	/** Each flag icon shows only where the plant has that flag; a missing thumbnail shows bckgrd_thumb. */
	@Test
	public void plantRowShowsIconsPerFlagAndThumbnailFallback() {
		AlpenHomeActivity a = App.start();
		App.click(a.findViewById(R.id.accueil_btn_themes));
		for (Theme theme : themes(a)) {
			// goToSousTheme opens each theme's sub-theme pager directly, at its first sub-theme,
			// without tapping any rows.
			a.goToSousTheme(a.getPhytoDatabase().getSousThemeById(a.getPhytoDatabase().getFirstSousThemeId(theme.getId())));
			App.idle();
			ViewPager pager = (ViewPager) a.findViewById(2131296345);
			// Only the pages the pager has created are checked, not every sub-theme of the theme.
			for (int p = 0; p < pager.getChildCount(); p++) {
				ListView plantes = (ListView) pager.getChildAt(p).findViewById(R.id.sous_theme_plantes_list);
				for (int i = 0; i < plantes.getAdapter().getCount(); i++) {
					Plante plante = (Plante) plantes.getAdapter().getItem(i);
					View row = plantes.getAdapter().getView(i, null, plantes);
					// Each flag sets its icon's visibility both ways: the icon is shown when the
					// flag is true and hidden when it is false.
					assertEquals(plante.isFemmeEnceinte(), shown(row, R.id.icn_sous_theme_plante_femme));
					assertEquals(plante.isApres7ans(), shown(row, R.id.icn_sous_theme_plante_7ans));
					assertEquals(plante.isApres12ans(), shown(row, R.id.icn_sous_theme_plante_12ans));
				}
			}
		}

		Plante sansPhoto = new Plante();
		sansPhoto.setImage("absente.png");
		ImageView iv = new ImageView(a);
		// An image name with no matching file makes the thumbnail fall back to bckgrd_thumb.
		a.changePlanteThumbImage(iv, sansPhoto);
		assertEquals(R.drawable.bckgrd_thumb, App.resId(iv));
	}

	/**
	 * This is the same visibility check used elsewhere, but it searches inside a row view instead
	 * of the activity.
	 */
	private static boolean shown(View row, int id) {
		return row.findViewById(id).getVisibility() == View.VISIBLE;
	}
}
