/*
 * Shows one plant's detail page. newInstance reads the plant id from the argument bundle. The
 * first onCreateView loads the plant and its associations from the database, using the first plant
 * id when none was given, and caches them in fields so later view rebuilds reuse the same data
 * without new queries. Each layout section is filled from the plant or hidden with GONE when its
 * data is blank. The associations are flattened into section headers, each followed by its plants,
 * and shown as table rows whose taps open the associated plant.
 */
package com.teltebex.alpen.phyto.fragments.tabs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.teltebex.alpen.phyto.R;
import com.teltebex.alpen.phyto.database.model.Plante;
import com.teltebex.alpen.phyto.fragments.tabs.associations.AssociationEntryItem;
import com.teltebex.alpen.phyto.fragments.tabs.associations.AssociationItem;
import com.teltebex.alpen.phyto.fragments.tabs.associations.AssociationSectionItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class PlanteFragment extends BaseFragment {

	/**
	 * Bundle key for the plant id; Bundle.getInt returns 0, not -1, when the key is absent.
	 */
	public static final String PLANTE_ID_KEY = "com.teltebex.alpen.phyto.fragments.tabs.PlanteFragment.PLANTE_ID";
	
	/**
	 * -1 means no plant was chosen; only newInstance sets it, so a fragment made with the plain
	 * constructor shows the first plant.
	 */
	private int planteId = -1;
	private Plante plante = null;
	/**
	 * Flattened rows: for each association title, one AssociationSectionItem followed by one
	 * AssociationEntryItem per associated plant. It is only filled while plante is still null,
	 * which keeps it from collecting duplicates.
	 */
	private ArrayList<AssociationItem> associationItems = new ArrayList<AssociationItem>();
	
	public static PlanteFragment newInstance(Bundle args) {
		PlanteFragment fragment = new PlanteFragment();
		fragment.planteId = args.getInt(PLANTE_ID_KEY);
		return fragment;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View ll = null;
		if (container == null) {
			return ll;
		}

		// Once plante is set, rebuilding the view (the fragment instance kept while its view is
		// recreated) skips the database and leaves associationItems as it is.
		if (plante == null) {
			// Si on a pas l'id de la plante, on prend la première
			if (planteId == -1) {
				planteId = mActivity.getPhytoDatabase().getPlantesIds()[0];
			}
			this.plante = mActivity.getPhytoDatabase().getPlanteById(planteId);
			Map<String, Collection<Plante>> planteAssociations = mActivity.getPhytoDatabase().getAssociationsForPlanteId(planteId);
			// Section order is the key iteration order of the Map returned by
			// getAssociationsForPlanteId, so it depends on that map's implementation.
			for (String associationTitle : planteAssociations.keySet()) {
				associationItems.add(new AssociationSectionItem(associationTitle));
				// The loop variable shadows the field plante only inside this loop; the field
				// already holds the displayed plant, set through this.plante above.
				for (Plante plante : planteAssociations.get(associationTitle)) {
					associationItems.add(new AssociationEntryItem(plante));
				}
			}
		}

		ll = inflater.inflate(R.layout.tab_frag3_plante_layout, container, false);

		ImageView imgPlante = (ImageView) ll.findViewById(R.id.plante_image);
		mActivity.changePlanteImage(imgPlante, plante);

		TextView tv = (TextView) ll.findViewById(R.id.plante_nom);
		tv.setText(plante.getNom());

		tv = (TextView) ll.findViewById(R.id.plante_nom_latin);
		// trim() makes a whitespace-only value such as "  " count as empty, which hides the view
		// instead of leaving a blank line.
		if (!plante.getNomLatin().trim().equals("")) {
			tv.setText(plante.getNomLatin());
		} else {
			tv.setVisibility(View.GONE);
		}
		
		tv = (TextView) ll.findViewById(R.id.plante_partie_utilisee);
		if (!plante.getPartieUtilisee().trim().equals("")) {
			// With header text H and value "feuilles" this shows "H : feuilles".
			tv.setText(String.format("%s : %s", getString(R.string.plante_partie_utilise_header), plante.getPartieUtilisee()));
		} else {
			tv.setVisibility(View.GONE);
		}

		// The three icons are only ever hidden here, never made visible, so an icon shows only if
		// the layout displays it and the flag is true.
		if (!plante.isFemmeEnceinte()) {
			ImageView iv = (ImageView) ll.findViewById(R.id.icn_sous_theme_plante_femme);
			iv.setVisibility(View.GONE);
		}

		if (!plante.isApres7ans()) {
			ImageView iv = (ImageView) ll.findViewById(R.id.icn_sous_theme_plante_7ans);
			iv.setVisibility(View.GONE);
		}

		if (!plante.isApres12ans()) {
			ImageView iv = (ImageView) ll.findViewById(R.id.icn_sous_theme_plante_12ans);
			iv.setVisibility(View.GONE);
		}

		tv = (TextView) ll.findViewById(R.id.plante_indications_text);
		if (!plante.getIndications().trim().equals("")) {
			tv.setText(plante.getIndications());
		} else {
			tv.setVisibility(View.GONE);
		}

		String histoire = plante.getHistoire();
		// For histoire and description the header view (by id) is hidden rather than the text
		// view, so the heading goes away along with its missing content.
		if (histoire != null && !histoire.trim().equals("")) {
			TextView tvHistoire = (TextView) ll.findViewById(R.id.plante_histoire_text);
			tvHistoire.setText(histoire);
		} else {
			ll.findViewById(R.id.plante_details_histoire_header).setVisibility(View.GONE);
		}

		String description = plante.getDescription();
		if (description != null && !description.trim().equals("")) {
			TextView tvDescription = (TextView) ll.findViewById(R.id.plante_description_text);
			tvDescription.setText(description);
		} else {
			ll.findViewById(R.id.plante_details_decsription_header).setVisibility(View.GONE);
		}
		
		List<Plante.Propriete> proprietes = plante.getProprietes();
		// Each property inflates its own fragment_propriete view, using container only for layout
		// parameters (attachToRoot false), and adds it to the properties container in list order;
		// with no properties the whole container is hidden.
		if (!proprietes.isEmpty()) {
			LinearLayout llProprietes = (LinearLayout) ll.findViewById(R.id.plante_proprietes_container);
			for (Plante.Propriete propriete : proprietes) {
				LinearLayout llPropriete = (LinearLayout) inflater.inflate(R.layout.fragment_propriete, container, false);
				TextView tvProprieteTitle = (TextView) llPropriete.findViewById(R.id.plante_propriete_title);
				tvProprieteTitle.setText(propriete.getTitre());
				TextView tvProprieteTexte = (TextView) llPropriete.findViewById(R.id.plante_propriete_text);
				tvProprieteTexte.setText(propriete.getTexte());
				llProprietes.addView(llPropriete);
			}
		} else {
			ll.findViewById(R.id.plante_proprietes_container).setVisibility(View.GONE);
		}
		
		if (!associationItems.isEmpty()) {
			TableLayout tl = (TableLayout) ll.findViewById(R.id.plante_associations_tablelayout);
			for (AssociationItem assocItem : associationItems) {
				TableRow tr = null;
				if (assocItem.isSection()) {
					final AssociationSectionItem si = (AssociationSectionItem) assocItem;
					tr = (TableRow)inflater.inflate(R.layout.tab_frag3_plantesassociations_tabrow_section, container, false);
					TextView tvSection = (TextView)tr.findViewById(R.id.plante_associations_tabrow_section);
					tvSection.setText(si.getTitle());
					// On empêche la section d'être cliquée/cliquable
					tr.setOnClickListener(null);
					tr.setOnLongClickListener(null);
					tr.setLongClickable(false);
				} else {
					final AssociationEntryItem ei = (AssociationEntryItem) assocItem;
					tr = (TableRow)inflater.inflate(R.layout.tab_frag3_plantesassociations_tabrow_plante, container, false);
					ImageView imgThumbPlante = (ImageView) tr.findViewById(R.id.sous_theme_plante_image);
					// Each row's listener captures its own final ei, so a tap opens that row's
					// plant; false is passed as in the other list taps.
					mActivity.changePlanteImage(imgThumbPlante,ei.plante);
					
					TextView tvPlante = (TextView) tr.findViewById(R.id.plante_association_nom);
					tvPlante.setText(ei.plante.getNom());
					tr.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							mActivity.goToPlante(ei.plante, false);
						}
					});
				}
				tl.addView(tr);
			}
		} else {
			// With no associations both the heading and the empty table are hidden.
			ll.findViewById(R.id.plante_associations_plante_header).setVisibility(View.GONE);
			ll.findViewById(R.id.plante_associations_tablelayout).setVisibility(View.GONE);
		}
		
		return ll;
	}

}
