/*
 * Alphabetical list of every plant, with fast scroll. The first onCreateView loads the plants
 * ordered by name and caches them. The adapter constructor sorts that same list again with
 * Plante.compareTo and maps each first letter to the first position where it occurs, which gives
 * the fast-scroll section letters. Rows show a thumbnail, the name and up to three flag icons, and
 * a tap opens the plant through the activity.
 */
package com.teltebex.alpen.phyto.fragments.tabs;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.teltebex.alpen.phyto.R;
import com.teltebex.alpen.phyto.database.model.Plante;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public class PlantesFragment extends BaseFragment {
	
	/**
	 * Shared by the click listener and the adapter; the adapter sorts it in place, so a position
	 * means the same plant in both.
	 */
	private ArrayList<Plante> plantes;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View ll = null;
		if (container == null) {
			return ll;
		}

		if(plantes == null){
			// The cast throws ClassCastException unless the database returns an ArrayList.
			plantes = (ArrayList<Plante>) mActivity.getPhytoDatabase().getPlantesOrderByName();
		}
		ll = inflater.inflate(R.layout.tab_frag3_plantes_layout, container, false);

		if (plantes != null) {
			ListView lv = (ListView) ll.findViewById(R.id.plantes_list);
			lv.setFastScrollEnabled(true);
			
			// The adapter must be created after plantes is set, since its constructor reads and
			// sorts the list.
			lv.setAdapter(new PlantesListAdapter(mActivity.getApplicationContext()));
			
			lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
					// position indexes plantes directly, which matches getItem because the list
					// has no header rows.
					Plante plante = plantes.get(position);
					if (plante != null) {
						mActivity.goToPlante(plante, false);
					}
				}
			});
		}

		return ll;
	}
	
	private class PlantesListAdapter extends BaseAdapter implements SectionIndexer {
		LayoutInflater inflater;
		HashMap<String, Integer> alphaIndexer;
		String[] sections;
		
		public PlantesListAdapter(Context ctx) {		
			inflater = (LayoutInflater)ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			alphaIndexer = new HashMap<String, Integer>();
	    
			// Sorting here keeps the positions stored in alphaIndexer equal to the row positions.
			Collections.sort(plantes);
	    
			// Walking backwards keeps the first position of each initial letter
			for (int i = plantes.size() - 1; i >= 0; i--) {
				String element = plantes.get(i).getNom();
				// The key is the first character, case-sensitive. Example: "Achillée", "Aloès",
				// "Bardane" at 0, 1, 2 give B→2, then A→1, then A→0, so A ends at 0.
				alphaIndexer.put(element.substring(0, 1), i);
			}
		    
			Set<String> keys = alphaIndexer.keySet(); // set of letters
			Iterator<String> it = keys.iterator();
			ArrayList<String> keyList = new ArrayList<String>();
		
			while (it.hasNext()) {
				String key = it.next();
				keyList.add(key);
			}
		
			// HashMap keys have no set order, so they are sorted to give section letters in String
			// order, e.g. ["A", "B"].
			Collections.sort(keyList);
		
			sections = new String[keyList.size()];
			keyList.toArray(sections);
		}  

		@Override
		public int getCount() {
			return plantes.size();
		}

		@Override
		public Object getItem(int position) {
			return plantes.get(position);
		}
		
		@Override
		public long getItemId(int position) {
			return plantes.get(position).getId();
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			final Plante plante = plantes.get(position);

			// A new row is inflated on every call; convertView is not reused.
			View vi = inflater.inflate(R.layout.sousthemeplanterow, null);

			vi.setId(position);

			ImageView iv = (ImageView) vi.findViewById(R.id.sous_theme_plante_image);
			mActivity.changePlanteThumbImage(iv, plante);

			TextView text = (TextView) vi.findViewById(R.id.sous_theme_plante_text);
			text.setText(plante.getNom());

			if (!plante.isFemmeEnceinte()) {
				ImageView ivFemme = (ImageView) vi.findViewById(R.id.icn_sous_theme_plante_femme);
				ivFemme.setVisibility(View.GONE);
			}

			if (!plante.isApres7ans()) {
				ImageView iv7ans = (ImageView) vi.findViewById(R.id.icn_sous_theme_plante_7ans);
				iv7ans.setVisibility(View.GONE);
			}

			if (!plante.isApres12ans()) {
				ImageView iv12ans = (ImageView) vi.findViewById(R.id.icn_sous_theme_plante_12ans);
				iv12ans.setVisibility(View.GONE);
			}

			return vi;
		}

		@Override
		public int getPositionForSection(int section) {
			// Section index to letter to first position: with sections ["A", "B"] and the map
			// above, section 1 returns 2.
			String letter = sections[section];

			return alphaIndexer.get(letter);
		}

		@Override
		public int getSectionForPosition(int position) {
			// Returns section 0 for every position.
			return 0;
		}

		@Override
		public Object[] getSections() {
			return sections;
		}

	}
}
