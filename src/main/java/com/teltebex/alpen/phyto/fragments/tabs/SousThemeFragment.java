/*
 * Lists the plants of one sub-theme. newInstance reads the sub-theme id from the argument bundle.
 * The first onCreateView loads the sub-theme and its plants, using the first sub-theme of the
 * first theme when no id was given, and caches them so later view rebuilds reuse them. The title
 * background and each plant name are coloured with the colour of the sub-theme's theme, parsed by
 * Color.parseColor. Rows show a thumbnail, the name and flag icons, and a tap opens the plant.
 */
package com.teltebex.alpen.phyto.fragments.tabs;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.teltebex.alpen.phyto.R;
import com.teltebex.alpen.phyto.database.model.Plante;
import com.teltebex.alpen.phyto.database.model.SousTheme;

import java.util.ArrayList;

public class SousThemeFragment extends BaseFragment {

	/**
	 * Bundle key for the sub-theme id; Bundle.getInt returns 0 when the key is absent.
	 */
	public static final String SOUSTHEME_ID_KEY = "com.teltebex.alpen.phyto.fragments.tabs.ThemeFragment.SOUSTHEME_ID";
	
	/**
	 * -1 means no sub-theme was chosen; only newInstance sets it.
	 */
	private int sousThemeId = -1;
	private SousTheme sousTheme = null;
	private ArrayList<Plante> plantes = null;
	
	public static SousThemeFragment newInstance(Bundle args) {
		SousThemeFragment fragment = new SousThemeFragment();
		fragment.sousThemeId = args.getInt(SOUSTHEME_ID_KEY);
		return fragment;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View ll = null;
		if (container == null) {
			return ll;
		}

		// Loaded only once per fragment instance, so rebuilding the view reuses sousTheme and
		// plantes.
		if (sousTheme == null) {
			// Sans id de sous-thème, on prend le premier sous-thème du premier thème
			if (sousThemeId == -1) {
				int themeId = mActivity.getPhytoDatabase().getFirstThemeId();
				// Element 0 of the first theme's sub-theme ids is taken as the default.
				sousThemeId = mActivity.getPhytoDatabase().getSousThemeIds(themeId)[0];
			}
			sousTheme = mActivity.getPhytoDatabase().getSousThemeById(sousThemeId);
			// The cast throws ClassCastException unless the database returns an ArrayList.
			this.plantes = (ArrayList<Plante>) mActivity.getPhytoDatabase().getPlantesBySousThemeId(sousThemeId);
		}

		ll = inflater.inflate(R.layout.tab_frag2_soustheme_layout, container, false);

		// If no sub-theme was found, the inflated layout is returned without a title or list
		// contents.
		if (this.sousTheme != null) {
			TextView tv = (TextView) ll.findViewById(R.id.sous_theme_title);
			tv.setText(sousTheme.getTitre());
			// Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
			// IllegalArgumentException for text it cannot parse.
			tv.setBackgroundColor(Color.parseColor(sousTheme.getTheme().getCouleur()));
	
			ListView lv = (ListView) ll.findViewById(R.id.sous_theme_plantes_list);
			
			lv.setAdapter(new SousThemePlantesListAdapter(mActivity.getApplicationContext()));
			
			lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
					// position indexes plantes directly, the same list the adapter reads.
					Plante plante = plantes.get(position);
					if (plante != null) {
						mActivity.goToPlante(plante, false);
					}
				}
			});
		}

		return ll;
	}

	private class SousThemePlantesListAdapter extends BaseAdapter {
		LayoutInflater inflater;
		
		public SousThemePlantesListAdapter(Context ctx) {		
			inflater = (LayoutInflater)ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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

			// Read and parsed again for each row, so every plant name takes the same colour as the
			// title background.
			String themeCouleur = sousTheme.getTheme().getCouleur();
			text.setTextColor(Color.parseColor(themeCouleur));

			return vi;
		}

	}
}
