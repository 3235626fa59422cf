/*
 * Shows one theme's title, coloured with the theme's colour, above a list of its sub-themes;
 * tapping a row hands that sub-theme to the activity. newInstance reads the theme id from a
 * Bundle. onCreateView loads the theme and its sub-theme list once. The inner list adapter and the
 * click listener both read the same sousThemes list, so a row position is also the list index.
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.teltebex.alpen.phyto.R;
import com.teltebex.alpen.phyto.database.model.SousTheme;
import com.teltebex.alpen.phyto.database.model.Theme;

import java.util.ArrayList;

public class ThemeFragment extends BaseFragment{

	public static final String THEME_ID_KEY = "com.teltebex.alpen.phyto.fragments.tabs.ThemeFragment.POSITION";

	private int themeId=-1;
	private Theme theme=null;

	/**
	 * Filled from the database and cast to ArrayList, so a result of another List type throws
	 * ClassCastException in onCreateView.
	 */
	private ArrayList<SousTheme> sousThemes=null;
	
	public static ThemeFragment newInstance(Bundle b) {    
		ThemeFragment myFragment = new ThemeFragment();
		myFragment.themeId=b.getInt(ThemeFragment.THEME_ID_KEY);
		
		return myFragment;
	}
	
    @Override
    public View onCreateView(LayoutInflater inflater, 
            ViewGroup container, Bundle savedInstanceState) {                
        if (container == null) {
            return null;
        }
    	// The theme and the list are cached, so only the first view creation queries the database;
    	// -1 falls back to the first theme id.
    	if (theme==null){
    		if (themeId==-1){
    			themeId=mActivity.getPhytoDatabase().getFirstThemeId();
    		}
    		theme=mActivity.getPhytoDatabase().getThemeById(themeId);
    		sousThemes = (ArrayList<SousTheme>) mActivity.getPhytoDatabase().getSousThemesByThemeId(themeId);	
    	}

		LinearLayout ll = (LinearLayout) inflater.inflate(
			R.layout.tab_frag2_theme_layout, container, false);
		// With no theme, the inflated layout is returned with no title, adapter or listener set.
		if (theme!=null){
			TextView tv=(TextView)ll.findViewById(2131296347);
			tv.setText(theme.getTitre());
			tv.setBackgroundColor(Color.parseColor(theme.getCouleur()));
			ListView lv=(ListView)ll.findViewById(R.id.listview);
		
			lv.setAdapter(new SousThemesListAdapter(mActivity.getApplicationContext()));
			lv.setOnItemClickListener(new AdapterView.OnItemClickListener(){
	
		    	public void onItemClick(AdapterView<?> parent, View v, int position, long id) { 
		    		// The position indexes the list directly because the adapter builds its rows
		    		// in the same order from the same list.
		    		SousTheme sousTheme = sousThemes.get(position);
		    		if(sousTheme!=null){
		    			mActivity.goToSousTheme(sousTheme);
		    		}
		    	}
			});
		}
            
        return ll;
        
    }


	/**
	 * Inner (non-static) class, so it reads the enclosing fragment's current sousThemes list on
	 * every call.
	 */
	private class SousThemesListAdapter extends BaseAdapter
    {
    	LayoutInflater inflater;
        public SousThemesListAdapter(Context context){
    		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    	}
        @Override
        public int getCount() {
            return sousThemes.size();
        }

        @Override
        public Object getItem(int position) {
            return sousThemes.get(position);
        }

        @Override
        public long getItemId(int position) {
            return sousThemes.get(position).getId();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SousTheme st=sousThemes.get(position);

            // A new row is inflated on every call, ignoring convertView, and the row's view id is
            // set to its position.
            View vi=inflater.inflate(R.layout.sousthemerow, null);
            vi.setId(position);
            TextView text=(TextView)vi.findViewById(R.id.text);
            text.setText(st.getTitre());
            // The text colour comes from each sub-theme's own theme, which getTheme must return as
            // non-null.
            text.setTextColor(Color.parseColor(st.getTheme().getCouleur()));
            return vi;
        }
    }
	
}
