/*
 * Home tab that picks a random plant from the database each time its view is built and shows the
 * plant's name and image in a clickable frame. Two buttons lead to the themes or to the plant tab.
 * Both the database access and the navigation go through mActivity, inherited from BaseFragment.
 */
package com.teltebex.alpen.phyto.fragments.tabs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltebex.alpen.phyto.R;
import com.teltebex.alpen.phyto.database.PhytoDatabaseHelper;
import com.teltebex.alpen.phyto.database.model.Plante;

public class AccueilFragment extends BaseFragment {
	
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View ll = null;
		if (container == null) {
			return ll;
		}

		PhytoDatabaseHelper helper = mActivity.getPhytoDatabase();
		
		// Queried again on every onCreateView, so coming back to this tab can show a different
		// plant; p is final so the frame's click listener can capture it.
		final Plante p = helper.getRandomPlante();
		
		ll = inflater.inflate(R.layout.tab_frag1_accueil_layout, container, false);

		LinearLayout llPlante = (LinearLayout) ll.findViewById(R.id.accueil_plante_frame);
		llPlante.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mActivity.goToPlante(p, true);
			}
		});

		TextView tv = (TextView) ll.findViewById(R.id.accueil_plante_name);
		tv.setText(p.getNom());
		
		ImageView iv = (ImageView) ll.findViewById(R.id.accueil_plante_img);
		// The full image is used here, whereas list rows elsewhere use changePlanteThumbImage.
		mActivity.changePlanteImage(iv, p);
		
		Button btnThemes = (Button) ll.findViewById(R.id.accueil_btn_themes);
		btnThemes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mActivity.goToThemes();
			}
		});
		
		Button btnPlantes = (Button) ll.findViewById(R.id.accueil_btn_plantes);
		btnPlantes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// null is passed instead of a plant, leaving the choice of plant to goToPlante;
				// PlanteFragment on its own falls back to the first plant id when it has none.
				// Home navigation passes true as the second argument, while list rows in other
				// tabs pass false.
				mActivity.goToPlante(null, true);
			}
		});

		return ll;
	}
	
}
