/*
 * Drives the home page of the launched app: the plant card and its tap into the plants tab, the
 * two shortcut buttons into the themes and plants tabs, and the fallback picture of
 * changePlanteImage. Each test starts the app afresh with App.start. App.click and App.showTab run
 * the looper after acting, so the asserts see the pages that the taps pushed.
 */
package com.teltebex.alpen.phyto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.teltebex.alpen.phyto.database.model.Plante;
import com.teltebex.alpen.phyto.fragments.tabs.PlanteFragment;
import com.teltebex.alpen.phyto.fragments.tabs.PlantesFragment;
import com.teltebex.alpen.phyto.fragments.tabs.ThemesFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	/** Job 2: the card shows a plant with its picture, and a tap opens its page in the plants tab. */
	@Test
	public void cardShowsRandomPlantAndOpensItsPage() {
		AlpenHomeActivity a = App.start();
		String name = App.text(a, R.id.accueil_plante_name);
		// The test does not know which plant the card shows, so it only checks that the name
		// belongs to some plant in the full list.
		assertTrue(a.getPhytoDatabase().getPlantesOrderByName().stream().anyMatch(p -> p.getNom().equals(name)));
		ImageView img = (ImageView) a.findViewById(R.id.accueil_plante_img);
		assertTrue(img.getDrawable() instanceof BitmapDrawable);
		// A BitmapDrawable could also be the fallback, so its resource id must differ from bckgrd
		// to prove the plant's own picture loaded.
		assertNotEquals(R.drawable.bckgrd, App.resId(img));

		App.click(a.findViewById(R.id.accueil_plante_frame));

		assertEquals(a.getString(R.string.tab_Plantes_tag), App.tabHost(a).getCurrentTabTag());
		assertTrue(App.top(a) instanceof PlanteFragment);
		assertEquals(name, App.text(a, R.id.plante_nom));
	}

	@Test
	public void themesButtonOpensFirstThemeAndPlantsButtonOpensList() {
		AlpenHomeActivity a = App.start();
		App.click(a.findViewById(R.id.accueil_btn_themes));
		assertTrue(App.top(a) instanceof ThemesFragment);
		// Pager page 0 is the first theme.
		assertEquals(0, ((ViewPager) a.findViewById(R.id.pager)).getCurrentItem());

		// The themes button left the home tab, so the test returns to it before it can reach the
		// plants button.
		App.showTab(a, R.string.tab_Home_tag);
		App.click(a.findViewById(R.id.accueil_btn_plantes));
		assertEquals(a.getString(R.string.tab_Plantes_tag), App.tabHost(a).getCurrentTabTag());
		assertTrue(App.top(a) instanceof PlantesFragment);
	}

	/** A plant whose picture is missing shows the bckgrd drawable instead. */
	@Test
	public void missingPictureFallsBackToBackground() {
		AlpenHomeActivity a = App.start();
		Plante p = new Plante();
		p.setImage("absente.png");
		ImageView iv = new ImageView(a);
		a.changePlanteImage(iv, p);
		assertEquals(R.drawable.bckgrd, App.resId(iv));
	}
}
