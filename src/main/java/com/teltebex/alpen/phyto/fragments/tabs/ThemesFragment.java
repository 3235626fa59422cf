/*
 * Pages through every theme, one ThemeFragment per theme id, with a circle indicator whose
 * background takes the colour of the theme on screen. onCreateView loads the theme ids and an
 * id-to-colour map into static fields, which the static adapter and the page listener read.
 * setAdapter prepares runPager, which is posted once onActivityCreated has run. setCurrentTheme
 * and initWithFirstTheme post work that retries every 100 ms until runPager has set isReady.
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
import com.teltebex.alpen.phyto.database.model.Theme;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.Map;

public class ThemesFragment extends BaseFragment {

	/**
	 * Static because the static nested adapter has no fragment reference and reads these directly.
	 */
	private static int[] themeIds;
	private static Map<Integer,String> themesColorForId;
	
	private ViewPager mViewPager;
	private CirclePageIndicator titleIndicator;

	private Runnable runPager;
	private FragmentStatePagerAdapter mAdapter = null;
	private boolean isReady=false;
	
	private final Handler handler = new Handler();
	
	private boolean mCreated=false;
	
    @Override
    public View onCreateView(LayoutInflater inflater, 
                ViewGroup container, Bundle savedInstanceState) {  
    	// The view is being rebuilt, so pending page changes wait for the new binding.
    	isReady=false;
        if (container == null) {
            return null;
        }

        LinearLayout ll = (LinearLayout) inflater.inflate(
                R.layout.tab_frag2_themes_layout, container, false);
        
        // Loaded on every view creation, after inflating, and shared by every instance through the
        // static fields.
        themeIds=mActivity.getPhytoDatabase().getThemeIds();
        themesColorForId=mActivity.getPhytoDatabase().getThemesColorForId();
        
        
        
        mViewPager = (ViewPager) ll.findViewById(R.id.pager);
        titleIndicator = (CirclePageIndicator) ll.findViewById(R.id.titles);
        // Only stores the adapter and builds runPager; it is posted here only if onActivityCreated
        // has already run.
        setAdapter(new ThemesFragmentPagerAdapter(getFragmentManager()));
        return ll;

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        // Posting defers the binding until after the current main-thread work.
        if(runPager!=null)
        	handler.post(runPager);
        mCreated=true;
        	
    }
    @Override
    public void onPause() {
        super.onPause();
        // Removes the binding if it has not run yet; onActivityCreated or a later setAdapter posts
        // it again.
        handler.removeCallbacks(runPager);

    }

    /**
     * set the current FragmentPagerAdapter that will be displayed
     * 
     * @param adapter
     */
    protected void setAdapter(final FragmentStatePagerAdapter adapter) {
        mAdapter = adapter;

        runPager=new Runnable() {
            public void run() {        	
                mViewPager.setAdapter(mAdapter);
                        
                titleIndicator.setViewPager(mViewPager);
                // Starts with the first theme's colour, so an empty id array throws
                // ArrayIndexOutOfBoundsException here.
                titleIndicator.setBackgroundColor(Color.parseColor(themesColorForId.get(themeIds[0])));
                titleIndicator.setOnPageChangeListener(
             		   new ViewPager.OnPageChangeListener() {
							@Override
				            public void onPageSelected(int position) {
				            	// The position indexes themeIds, which the adapter also uses for
				            	// page order, so the colour matches the theme shown.
				            	titleIndicator.setBackgroundColor(Color.parseColor(themesColorForId.get(themeIds[position])));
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
                // Keeps the indicator on the pager's current page, since the pager may keep a page
                // other than 0 across rebinding.
                titleIndicator.setCurrentItem(mViewPager.getCurrentItem());   
                // Set last, so the retrying runnables only act once the adapter, indicator and
                // listener are all in place.
                isReady=true;
            }
        };
        if (mCreated){
        	handler.post(runPager);
        }
        
    }

	public void setCurrentTheme(final Theme t) {
    	Runnable runSetTheme=new Runnable() {
            public void run() {
            	// The wiring runs on this same thread, so wait for it by trying again later.
            	if (!isReady){
            		handler.postDelayed(this, 100);
            		return;
            	}
            	// An id missing from themeIds goes to page 0 through the lookup's fallback.
            	mViewPager.setCurrentItem(((ThemesFragmentPagerAdapter)mViewPager.getAdapter()).getIndexforThemeId(t.getId()));
            }

        };
        handler.post(runSetTheme);
		
	}

	public void initWithFirstTheme() {
    	Runnable runFirstTheme=new Runnable() {
            public void run() {
            	// The wiring runs on this same thread, so wait for it by trying again later.
            	if (!isReady){
            		handler.postDelayed(this, 100);
            		return;
            	}
            	// Page 0 is the first id returned by the database, not necessarily the lowest id.
            	mViewPager.setCurrentItem(0);
            }

        };
        handler.post(runFirstTheme);
	}


    /**
     * Pager adapter showing one ThemeFragment per theme id.
     */
    private static class ThemesFragmentPagerAdapter extends
            FragmentStatePagerAdapter {


        public ThemesFragmentPagerAdapter(final FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(final int index) {
        	Bundle args = new Bundle();    
        	// Each page is built from the shared static array at the requested index.
        	args.putInt(ThemeFragment.THEME_ID_KEY, themeIds[index]);
        	return ThemeFragment.newInstance(args);        		
        }

        @Override
        public int getCount() {

            return themeIds.length;
        }

        /**
         * Linear search over the static ids: with {4,8,2}, id 2 gives 2 and an unknown id gives 0.
         */
        public int getIndexforThemeId(int themeId){
        	for(int i=0;i<themeIds.length;i++){
        		if (themeIds[i]==themeId){
        			return i;
        		}
        	}
        	return 0;
        }
        
    }

}
