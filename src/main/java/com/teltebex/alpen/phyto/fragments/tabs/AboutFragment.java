/*
 * Builds the About tab by inflating its layout and showing the app version formatted by
 * VersionUtils. It also makes a text view act as a link that opens the alpen_accueil_url string
 * resource with ACTION_VIEW.
 */
package com.teltebex.alpen.phyto.fragments.tabs;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teltebex.alpen.phyto.R;
import com.teltebex.alpen.phyto.tools.VersionUtils;

public class AboutFragment extends BaseFragment {

	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View ll = null;
		// Without a parent container there is nothing to attach to, so null is returned before any
		// inflation.
		if (container == null) {
			return ll;
		}
		ll = inflater.inflate(R.layout.tab_frag4_about_layout, container, false);

        TextView tv = (TextView)ll.findViewById(R.id.app_version_text);
        tv.setText(VersionUtils.getFormattedVersion(mActivity.getApplicationContext()));
        
        TextView alpenLink = (TextView) ll.findViewById(R.id.about_alpen_link);
        alpenLink.setClickable(true);
        alpenLink.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// startActivity throws ActivityNotFoundException if no installed app can handle
				// this ACTION_VIEW URI.
				Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse(getString(R.string.alpen_accueil_url)));
				startActivity(intent);
			}
		});
        
		return ll;
	}
}
