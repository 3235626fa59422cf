/*
 * Covers the plants tab and the about tab: the name-sorted list with its letter index, a full
 * plant page with its properties and associations, a sparse plant whose empty parts are hidden,
 * and the version text with its link. Tests reach pages as a user would, through openList and
 * openPlante tapping rows, then read the activity's views by id. Expected values come from the
 * database helper the activity holds. Two tests also need the bundled data to hold plants named
 * Camomille and Arnica.
 */
package com.teltebex.alpen.phyto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.teltebex.alpen.phyto.database.model.Plante;
import com.teltebex.alpen.phyto.fragments.tabs.PlanteFragment;
import com.teltebex.alpen.phyto.tools.VersionUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PlantesTest {

	/**
	 * showTab runs the looper, so the list's fragment is attached before the view is looked up.
	 */
	private static ListView openList(AlpenHomeActivity a) {
		App.showTab(a, R.string.tab_Plantes_tag);
		return (ListView) a.findViewById(R.id.plantes_list);
	}

	private static boolean shown(AlpenHomeActivity a, int id) {
		return a.findViewById(id).getVisibility() == View.VISIBLE;
	}

	/** Opens the page of the plant named nom from the plant list. */
	private static Plante openPlante(AlpenHomeActivity a, String nom) {
		// The search walks the adapter's items instead of the visible rows, so a plant far down
		// the list is still found.
		ListView lv = openList(a);
		for (int i = 0; i < lv.getAdapter().getCount(); i++) {
			Plante p = (Plante) lv.getAdapter().getItem(i);
			if (p.getNom().equals(nom)) {
				App.tapRow(lv, i);
				return p;
			}
		}
		// An unknown name fails the test here instead of leaving the previous page on screen.
		throw new AssertionError("no plant " + nom);
	}

	/** Job 5: all plants by name, a section per initial, a tapped row opens that plant's page. */
	@Test
	public void listIsSortedWithLetterSectionsAndOpensTappedPlant() {
		AlpenHomeActivity a = App.start();
		ListView lv = openList(a);
		int n = lv.getAdapter().getCount();
		// There is one row per plant id, and every item casts to Plante, so no header rows are
		// mixed into the list.
		assertEquals(a.getPhytoDatabase().getPlantesIds().length, n);
		List<String> initials = new ArrayList<>();
		for (int i = 0; i < n; i++) {
			String nom = ((Plante) lv.getAdapter().getItem(i)).getNom();
			TextView row = (TextView) lv.getAdapter().getView(i, null, lv).findViewById(R.id.sous_theme_plante_text);
			assertEquals(nom, row.getText().toString());
			if (i > 0) {
				// compareTo orders by char value: "Arnica" before "Camomille" passes, and equal
				// names are allowed.
				assertTrue(((Plante) lv.getAdapter().getItem(i - 1)).getNom().compareTo(nom) <= 0);
			}
			// Initials are kept in first-seen order, which on a sorted list is the order the
			// sections must have: Arnica then Camomille gives A, then C.
			if (!initials.contains(nom.substring(0, 1))) {
				initials.add(nom.substring(0, 1));
			}
		}
		// The adapter itself must implement SectionIndexer, or this cast fails.
		SectionIndexer indexer = (SectionIndexer) lv.getAdapter();
		assertArrayEquals(initials.toArray(), indexer.getSections());
		for (int s = 0; s < initials.size(); s++) {
			// Each section must point at the first plant with its initial: that row starts with
			// the letter, and the row before it, if any, does not.
			int first = indexer.getPositionForSection(s);
			assertTrue(((Plante) lv.getAdapter().getItem(first)).getNom().startsWith(initials.get(s)));
			assertTrue(first == 0 || !((Plante) lv.getAdapter().getItem(first - 1)).getNom().startsWith(initials.get(s)));
		}

		// The last row is the one tapped, so the page must match a row far from the first.
		Plante p = (Plante) lv.getAdapter().getItem(n - 1);
		App.tapRow(lv, n - 1);
		assertTrue(App.top(a) instanceof PlanteFragment);
		assertEquals(p.getNom(), App.text(a, R.id.plante_nom));
	}

	/** Job 6: a full plant page, with its properties in order and its associations grouped by title. */
	@Test
	public void plantPageShowsDetailsPropertiesAndAssociations() {
		AlpenHomeActivity a = App.start();
		// openPlante returns the tapped list item, whose fields give the expected text of each
		// view on the page.
		Plante p = openPlante(a, "Camomille");

		assertEquals(p.getNomLatin(), App.text(a, R.id.plante_nom_latin));
		// The part-used line is one TextView: the header string, then " : ", then the value.
		assertEquals(a.getString(R.string.plante_partie_utilise_header) + " : " + p.getPartieUtilisee(),
				App.text(a, R.id.plante_partie_utilisee));
		assertEquals(p.getIndications(), App.text(a, R.id.plante_indications_text));
		assertEquals(p.getHistoire(), App.text(a, R.id.plante_histoire_text));
		assertEquals(p.getDescription(), App.text(a, R.id.plante_description_text));
		// Camomille must have all three flags set for these three icons to show.
		assertTrue(shown(a, R.id.icn_sous_theme_plante_femme) && shown(a, R.id.icn_sous_theme_plante_7ans)
				&& shown(a, R.id.icn_sous_theme_plante_12ans));

		LinearLayout proprietes = (LinearLayout) a.findViewById(R.id.plante_proprietes_container);
		List<String> titres = new ArrayList<>();
		for (int i = 0; i < proprietes.getChildCount(); i++) {
			// Children without a plante_propriete_title view are skipped, so they do not count as
			// properties.
			TextView t = (TextView) proprietes.getChildAt(i).findViewById(R.id.plante_propriete_title);
			if (t != null) {
				titres.add(t.getText().toString());
			}
		}
		// Camomille's property titles must appear in exactly this order.
		assertEquals(List.of("Apaisante", "Digestive", "Anti-inflammatoire"), titres);

		Map<String, Collection<Plante>> expected = a.getPhytoDatabase().getAssociationsForPlanteId(p.getId());
		TableLayout table = (TableLayout) a.findViewById(R.id.plante_associations_tablelayout);
		// Rows are read top down. A row with a section title sets the current association, and
		// each plant row after it must be in that association's collection.
		String section = null;
		TableRow firstPlante = null;
		int rows = 0;
		for (int i = 0; i < table.getChildCount(); i++) {
			TableRow tr = (TableRow) table.getChildAt(i);
			TextView title = (TextView) tr.findViewById(R.id.plante_associations_tabrow_section);
			if (title != null) {
				section = title.getText().toString();
				assertTrue(expected.containsKey(section));
			} else {
				String nom = ((TextView) tr.findViewById(R.id.plante_association_nom)).getText().toString();
				assertTrue(expected.get(section).stream().anyMatch(q -> q.getNom().equals(nom)));
				// The first plant row is kept so it can be tapped at the end.
				firstPlante = firstPlante == null ? tr : firstPlante;
			}
			rows++;
		}
		int plantes = expected.values().stream().mapToInt(Collection::size).sum();
		// Each association adds one title row plus one row per plant: 2 associations with 3 and 2
		// plants make 2 + 5 = 7 rows.
		assertEquals(expected.size() + plantes, rows);

		String nom = ((TextView) firstPlante.findViewById(R.id.plante_association_nom)).getText().toString();
		// Tapping the plant row replaces the page with that plant's page, and the plants tab stays
		// current.
		App.click(firstPlante);
		assertEquals(nom, App.text(a, R.id.plante_nom));
		assertEquals(a.getString(R.string.tab_Plantes_tag), App.tabHost(a).getCurrentTabTag());
	}

	/** Blank fields, unset flags and a plant without associations hide their views. */
	@Test
	public void blankFieldsAreHidden() {
		AlpenHomeActivity a = App.start();
		// Arnica must have no latin name, part used, history, description, flags or associations
		// in the bundled data.
		openPlante(a, "Arnica");
		for (int id : new int[] {R.id.plante_nom_latin, R.id.plante_partie_utilisee,
				R.id.plante_details_histoire_header, R.id.plante_details_decsription_header,
				R.id.icn_sous_theme_plante_femme, R.id.icn_sous_theme_plante_7ans, R.id.icn_sous_theme_plante_12ans,
				R.id.plante_associations_plante_header, R.id.plante_associations_tablelayout}) {
			// The resource entry name is the failure message, so a failed check names the view
			// that is still shown.
			assertTrue(a.getResources().getResourceEntryName(id), !shown(a, id));
		}
		// The indications stay visible even on this sparse page.
		assertTrue(shown(a, R.id.plante_indications_text));
	}

	/** Job 7: the version text, and the link opens the site address. */
	@Test
	public void aboutShowsVersionAndOpensLink() {
		AlpenHomeActivity a = App.start();
		App.showTab(a, R.string.tab_About_tag);
		String version = App.text(a, R.id.app_version_text);
		assertEquals(VersionUtils.getFormattedVersion(a), version);
		// Only the version name is fixed here; the text inside the brackets is not checked.
		assertTrue(version.startsWith("1.0.1 ("));

		App.click(a.findViewById(R.id.about_alpen_link));
		// Robolectric records the started intent instead of opening it, so the action and the
		// address can be compared.
		Intent started = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals(Uri.parse(a.getString(R.string.alpen_accueil_url)), started.getData());
	}
}
