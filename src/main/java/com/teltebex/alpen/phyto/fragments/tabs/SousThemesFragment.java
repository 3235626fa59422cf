/*
 * Shows the sub-themes of one theme as swipeable pages under a circle indicator, and remembers
 * which sub-theme is on screen. newInstance reads a theme id and a sub-theme id from a Bundle.
 * onCreateView fills in any missing id from the database, loads the theme and its ordered
 * sub-theme ids, and calls setAdapter. setAdapter prepares a Runnable that binds the pager and the
 * indicator, and it is posted to the handler only after onActivityCreated has run.
 * setCurrentSousTheme posts work that keeps retrying until that binding has set isReady.
 */
package com.teltebex.alpen.phyto.fragments.tabs;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.teltebex.alpen.phyto.R;
import com.teltebex.alpen.phyto.database.model.SousTheme;
import com.teltebex.alpen.phyto.database.model.Theme;
import com.viewpagerindicator.CirclePageIndicator;

public class SousThemesFragment extends BaseFragment {
	
	public static final String THEME_ID_KEY = "com.teltebex.alpen.phyto.fragments.tabs.SousThemeFragment.THEME_ID";

	public static final String SOUSTHEME_ID_KEY = "com.teltebex.alpen.phyto.fragments.tabs.SousThemeFragment.SOUSTHEME_ID";

	/**
	 * This array is static, so the class holds a single copy and each onCreateView replaces it;
	 * the page listener indexes it to map positions to ids.
	 */
	private static int[] sousThemeIds;
	
	private ViewPager mViewPager;
	private CirclePageIndicator titleIndicator;

	private Runnable runPager;	
	/**
	 * Stays false until runPager has bound the pager; setCurrentSousTheme keeps retrying while it
	 * is false.
	 */
	private boolean isReady=false;
	
	private FragmentStatePagerAdapter mAdapter = null;

	private final Handler handler = new Handler();
	
	/**
	 * Becomes true in onActivityCreated; after that, setAdapter posts the binding itself instead
	 * of waiting for onActivityCreated to post it.
	 */
	private boolean mCreated=false;
	private int themeId=-1;
	private int mainSousThemeId=-1;
	private Theme theme=null;
	public static SousThemesFragment newInstance(Bundle b) {    
		SousThemesFragment myFragment = new SousThemesFragment();
		myFragment.themeId=b.getInt(SousThemesFragment.THEME_ID_KEY);
		myFragment.mainSousThemeId=b.getInt(SousThemesFragment.SOUSTHEME_ID_KEY);
		return myFragment;
	}
	
    @Override
    public View onCreateView(LayoutInflater inflater, 
            ViewGroup container, Bundle savedInstanceState) {                
    	// The view is being rebuilt, so any pending page change must wait for the new pager to be
    	// bound.
    	isReady=false;
        // A null container means there is nowhere to attach the view, so nothing is inflated or
        // loaded.
        if (container == null) {
            return null;
        }
    	// The theme is cached on the instance, so the id defaults and the theme lookup happen only
    	// on the first view creation.
    	if (theme==null){
    		if (themeId==-1){
    			themeId=mActivity.getPhytoDatabase().getFirstThemeId();
    		}
    		theme=mActivity.getPhytoDatabase().getThemeById(themeId);
    	
    		if (mainSousThemeId==-1){
        		mainSousThemeId=mActivity.getPhytoDatabase().getFirstSousThemeId(themeId);
    		}
    		
    	}
		// The database order of these ids sets the page order, for example ids {7,3,9} give pages
		// 0, 1 and 2.
		sousThemeIds=mActivity.getPhytoDatabase().getSousThemeIds(theme.getId());
		LinearLayout ll = (LinearLayout) inflater.inflate(
			R.layout.tab_frag2_sousthemes_layout, container, false);
		
        mViewPager = (ViewPager) ll.findViewById(2131296345);
        titleIndicator = (CirclePageIndicator) ll.findViewById(2131296346);
    	// Only prepares the binding; it runs once posted, either here when mCreated is already
    	// true or from onActivityCreated.
    	setAdapter(new SousThemesFragmentPagerAdapter(getFragmentManager(),sousThemeIds));

    	// Color.parseColor throws IllegalArgumentException if the theme's colour string is not a
    	// recognised colour format.
    	titleIndicator.setBackgroundColor(Color.parseColor(theme.getCouleur()));
        return ll;        
    }
	
    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // Posting instead of calling directly makes the binding run after the current main-thread
        // work has finished.
        if(runPager!=null)
        	handler.post(runPager);
        mCreated=true;
    }
    @Override
    public void onPause() {
        super.onPause();
        // Drops the binding if it has not run yet, so it runs again only when onActivityCreated or
        // setAdapter posts it.
        handler.removeCallbacks(runPager);
    }

    /**
     * set the current FragmentPagerAdapter that will be displayed
     * 
     * @param adapter
     */
    protected void setAdapter(final FragmentStatePagerAdapter adapter) {
        mAdapter = adapter;

        // Binds the adapter to the pager and the pager to the indicator, sets isReady, then
        // restores the remembered sub-theme page.
        runPager=new Runnable() {
            public void run() {
            	mViewPager.setAdapter(mAdapter);
                        
                titleIndicator.setViewPager(mViewPager);
                isReady=true;
                titleIndicator.setOnPageChangeListener(
             		   new ViewPager.OnPageChangeListener() {
							@Override
				            public void onPageSelected(int position) {
				            	// Guards against a position beyond the current static id array,
				            	// leaving mainSousThemeId unchanged in that case.
				            	if (sousThemeIds.length>position){
				            		mainSousThemeId = sousThemeIds[position];
				            	}
				            }
							@Override
				            public void onPageScrolled(int arg0, float arg1,
				                    int arg2) {
							}
							@Override
				            public void onPageScrollStateChanged(int arg0) {
				            }

             	   }
                );
                if (mainSousThemeId!=-1){
                	// The lookup falls back to page 0 when mainSousThemeId is not among the
                	// adapter's ids.
                	mViewPager.setCurrentItem(((SousThemesFragmentPagerAdapter)mViewPager.getAdapter()).getIndexforSousThemeId(mainSousThemeId));
                }
            }
        };
        if (mCreated){
        	handler.post(runPager);
        }
    }
    public void setCurrentSousTheme(final SousTheme st) {    	
    	Runnable runSetSousTheme=new Runnable() {
            public void run() {
            	// The wiring runs on this same thread, so wait for it by trying again later.
            	if (!isReady){
            		handler.postDelayed(this, 100);
            		return;
            	}
            	// Casting the adapter to the concrete type is what gives access to the id-to-page
            	// lookup.
            	mViewPager.setCurrentItem(((SousThemesFragmentPagerAdapter)mViewPager.getAdapter()).getIndexforSousThemeId(st.getId()));
            }

        };
        handler.post(runSetSousTheme);
	}

    /**
     * Pager adapter showing one SousThemeFragment per sous-theme id.
     */
    private static class SousThemesFragmentPagerAdapter extends
            FragmentStatePagerAdapter {

        private int[] sousThemeIds;

        public SousThemesFragmentPagerAdapter(final FragmentManager fm,
        		int[] sousThemeIds) {
            super(fm);
            // Keeps its own reference to the id array, so this adapter does not follow a later
            // replacement of the static field.
            this.sousThemeIds = sousThemeIds;
        }

        @Override
        public Fragment getItem(final int index) {  	
        	Bundle args = new Bundle();    
        	// Each page gets a SousThemeFragment built from the id at that index.
        	args.putInt(SousThemeFragment.SOUSTHEME_ID_KEY, sousThemeIds[index]);
        	return SousThemeFragment.newInstance(args);
        }

        @Override
        public int getCount() {

            return sousThemeIds.length;
        }
        
        /**
         * Linear search returning the first matching index: with ids {7,3,9}, id 9 gives 2 and an
         * unknown id 5 gives 0.
         */
        public int getIndexforSousThemeId(int sousThemeId){
        	for(int i=0;i<sousThemeIds.length;i++){
        		if (sousThemeIds[i]==sousThemeId){
        			return i;
        		}
        	}
        	return 0;
        }
    }

}
