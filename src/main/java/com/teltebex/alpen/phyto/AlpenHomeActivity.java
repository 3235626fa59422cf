/*
 * Runs a four-tab screen (home, themes, plants, about) with a side menu and a separate fragment
 * back stack for each tab, using a database helper that is opened in onResume and closed in
 * onPause. Each tab tag maps to a TabInfo and a Stack of fragments. pushFragments and popFragments
 * change one tag's stack and replace the single content container with the chosen fragment.
 * onTabChanged shows the top of the selected tab's stack, and creates the root fragment on the
 * first visit. The goTo methods switch tabs through the TabHost, then push new fragments or reset
 * the stack. onBackPressed lets the top fragment handle back first, then pops, returns home or
 * exits.
 */
package com.teltebex.alpen.phyto;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.MenuItem;
import com.teltebex.alpen.phyto.database.PhytoDatabaseHelper;
import com.teltebex.alpen.phyto.database.model.Plante;
import com.teltebex.alpen.phyto.database.model.SousTheme;
import com.teltebex.alpen.phyto.database.model.Theme;
import com.teltebex.alpen.phyto.fragments.tabs.AboutFragment;
import com.teltebex.alpen.phyto.fragments.tabs.AccueilFragment;
import com.teltebex.alpen.phyto.fragments.tabs.BaseFragment;
import com.teltebex.alpen.phyto.fragments.tabs.PlanteFragment;
import com.teltebex.alpen.phyto.fragments.tabs.PlantesFragment;
import com.teltebex.alpen.phyto.fragments.tabs.SousThemesFragment;
import com.teltebex.alpen.phyto.fragments.tabs.TabFactory;
import com.teltebex.alpen.phyto.fragments.tabs.TabInfo;
import com.teltebex.alpen.phyto.fragments.tabs.ThemesFragment;
import com.teltebex.alpen.phyto.slidemenu.ISideNavigationCallback;
import com.teltebex.alpen.phyto.slidemenu.SideNavigationView;
import com.teltebex.alpen.phyto.tools.VersionUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Stack;

public class AlpenHomeActivity extends SherlockFragmentActivity implements
		ISideNavigationCallback, TabHost.OnTabChangeListener {

	/**
	 * Side menu built from the helper in onCreate. The action bar home button toggles it, and back
	 * hides it before anything else.
	 */
	private SideNavigationView sideNavigationView;

	private TabHost mTabHost;
	/**
	 * Tab tag to TabInfo, filled once in initialiseTabHost. onTabChanged and the goTo methods look
	 * tabs up here by tag.
	 */
	private HashMap<String, TabInfo> mapTabInfo = new HashMap<String, TabInfo>();
	/**
	 * TabInfo last shown by onTabChanged. It is compared by reference, so reselecting the same tab
	 * does nothing.
	 */
	private TabInfo mLastTab = null;

	private PhytoDatabaseHelper helper;

	/**
	 * Tag of the selected tab. popFragments, onBackPressed, onActivityResult and goToPlante use it
	 * to pick a stack.
	 */
	private String mCurrentTab;
	/**
	 * One stack per tab tag. The bottom element is the tab's root fragment and the top is the
	 * fragment in the content container.
	 */
	private HashMap<String, Stack<Fragment>> mStacks;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		sideNavigationView = (SideNavigationView) findViewById(R.id.side_navigation_view);
		// The helper is built with the prefs name string and the app's version code.
		helper = new PhytoDatabaseHelper(getBaseContext(), getString(R.string.prefs_name), null,
				VersionUtils.getVersionCode(getBaseContext()));
		sideNavigationView.setMenuItems(helper);
		sideNavigationView.setMenuClickCallback(this);

		// init the sherlock actionbar
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		// Tabs are set up last, once the menu, helper and action bar exist.
		initialiseTabHost(savedInstanceState);
	}

	@Override
	protected void onResume() {
		// Opening here and closing in onPause keeps the helper open only while the activity is in
		// the foreground.
		helper.open();
		super.onResume();
	}

	@Override
	protected void onPause() {
		helper.close();
		super.onPause();
	}

	public PhytoDatabaseHelper getPhytoDatabase() {
		return helper;
	}

	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		switch (item.getItemId()) {
		case android.R.id.home:
			sideNavigationView.toggleMenu();
			break;
		default:
			result = super.onOptionsItemSelected(item);
		}
		return result;
	}

	/**
	 * our menu click callback, this will get fired when one of our side menu items was
	 * clicked
	 */
	public void onSideNavigationItemClick(int itemId) {
		// Three fixed ids map to home, themes and exit. Any other id is looked up as a theme id,
		// and if the theme is null goToTheme only switches to the Themes tab.
		switch (itemId) {
		case ID_PLANTE_JOUR:
			goToHome();
			break;
		case ID_THEMES:
			goToThemes();
			break;
		case ID_EXIT:
			finish();
			break;
		default:
			goToTheme(helper.getThemeById(itemId));
			break;
		}
	}

	/**
	 * Inflates a tab indicator holding only the given drawable.
	 */
	private View createTabView(final int id) {
		View view = LayoutInflater.from(this).inflate(R.layout.tabs_icon, null);
		ImageView imageView = (ImageView) view.findViewById(R.id.image);
		imageView.setImageDrawable(getResources().getDrawable(id));
		return view;
	}

	/**
	 * For each of the four tabs, builds a TabInfo, adds its spec, registers it in mapTabInfo and
	 * gives it an empty stack. onTabChanged is called by hand for Home before the listener is set,
	 * so the home content is shown once at startup.
	 */
	private void initialiseTabHost(Bundle args) {
		mStacks = new HashMap<String, Stack<Fragment>>();

		mTabHost = (TabHost) findViewById(android.R.id.tabhost);
		mTabHost.setup();

		mTabHost.getTabWidget().setStripEnabled(false);
		mTabHost.getTabWidget().setDividerDrawable(null);

		TabInfo tabInfo = new TabInfo(getString(R.string.tab_Home_tag),
				getString(R.string.tab_Home_title), AccueilFragment.class, args);
		addTab(this, this.mTabHost,
				this.mTabHost.newTabSpec(tabInfo.tag)
						.setIndicator(createTabView(R.drawable.tab_1)), tabInfo);
		mapTabInfo.put(tabInfo.tag, tabInfo);
		mStacks.put(tabInfo.tag, new Stack<Fragment>());

		tabInfo = new TabInfo(getString(R.string.tab_Themes_tag),
				getString(R.string.tab_Themes_title), ThemesFragment.class, args);
		addTab(this, this.mTabHost,
				this.mTabHost.newTabSpec(tabInfo.tag)
						.setIndicator(createTabView(R.drawable.tab_2)), tabInfo);
		mapTabInfo.put(tabInfo.tag, tabInfo);
		mStacks.put(tabInfo.tag, new Stack<Fragment>());
		
		tabInfo = new TabInfo(getString(R.string.tab_Plantes_tag),
				getString(R.string.tab_Plantes_title), PlantesFragment.class, args);
		addTab(this, this.mTabHost,
				this.mTabHost.newTabSpec(tabInfo.tag)
						.setIndicator(createTabView(R.drawable.tab_3)), tabInfo);
		mapTabInfo.put(tabInfo.tag, tabInfo);
		mStacks.put(tabInfo.tag, new Stack<Fragment>());

		tabInfo = new TabInfo(getString(R.string.tab_About_tag),
				getString(R.string.tab_About_title), AboutFragment.class, args);
		addTab(this, this.mTabHost,
				this.mTabHost.newTabSpec(tabInfo.tag)
						.setIndicator(createTabView(R.drawable.tab_4)), tabInfo);
		mapTabInfo.put(tabInfo.tag, tabInfo);
		mStacks.put(tabInfo.tag, new Stack<Fragment>());
		
		onTabChanged(getString(R.string.tab_Home_tag));
		mTabHost.setOnTabChangedListener(this);
	}

	private static void addTab(AlpenHomeActivity activity, TabHost tabHost,
			TabHost.TabSpec tabSpec, TabInfo tabInfo) {
		// Attach a Tab view factory to the spec
		tabSpec.setContent(new TabFactory(activity));
		String tag = tabSpec.getTag();

		// Check to see if we already have a fragment for this tab, probably
		// from a previously saved state. If so, deactivate it, because our
		// initial state is that a tab isn't shown.
		tabInfo.fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
		if (tabInfo.fragment != null && !tabInfo.fragment.isDetached()) {
			FragmentTransaction ft = activity.getSupportFragmentManager()
					.beginTransaction();
			ft.detach(tabInfo.fragment);
			ft.commit();
			activity.getSupportFragmentManager().executePendingTransactions();
		}

		// Added only after its content factory is set.
		tabHost.addTab(tabSpec);
	}

	/**
	 * Example: the first time Plantes is picked, its stack is empty, so its fragment is made from
	 * clss and args, pushed and shown. On later visits the existing top of the stack is shown
	 * without pushing. Picking the tab that is already current changes nothing.
	 */
	public void onTabChanged(String tag) {
		TabInfo newTab = this.mapTabInfo.get(tag);
		mCurrentTab = tag;

		if (mLastTab != newTab) {
			if (newTab.fragment == null) {
				newTab.fragment = Fragment.instantiate(this, newTab.clss.getName(),
						newTab.args);
			}
			if (mStacks.get(tag).size() == 0) {
				/*
				 * First time this tab is selected, so add it on top of the back stack.
				 */
				pushFragments(newTab.tag, newTab.fragment, false, true);
			} else {
				/*
				 * We are switching tabs, and have been to this tab before, so just attach
				 * the top of its stack with no transition.
				 */
				pushFragments(newTab.tag, mStacks.get(tag).lastElement(), false, false);
			}
			mLastTab = newTab;
			// Applies the committed replace now rather than later, so callers that go on to use
			// the tab's fragment or its stack find it already in place.
			getSupportFragmentManager().executePendingTransactions();
			
			// The title is the tab title with five leading spaces.
			setTitle("     " + newTab.title);
		}
	}

	/*
	 * Push the fragment on top of current fragment, optionally with slide animation
	 */
	public void pushFragments(String tag, Fragment fragment, boolean shouldAnimate,
			boolean shouldAdd) {
		// shouldAdd is false when re-showing a fragment already on top, which stops it being
		// pushed twice.
		if (shouldAdd)
			mStacks.get(tag).push(fragment);
		FragmentManager manager = getSupportFragmentManager();
		FragmentTransaction ft = manager.beginTransaction();
		if (shouldAnimate)
			ft.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left);
		// replace removes whatever the container held. Fragments lower in the stack stay
		// referenced only by the stack.
		ft.replace(R.id.realtabcontent, fragment);
		ft.commit();
	}

	/*
	 * Pop out the top fragment from current stack and show the previous one with slide animation
	 */
	public void popFragments() {
		/*
		 * Select the second last fragment in current tab's stack..which will be shown
		 * after the fragment transaction given below
		 */
		Fragment fragment = mStacks.get(mCurrentTab).elementAt(
				mStacks.get(mCurrentTab).size() - 2);

		// The stack must hold at least two entries here. Example: [root, A, B] shows A and leaves
		// [root, A], using the reverse slide animation.
		mStacks.get(mCurrentTab).pop(); // pop the top fragment
		FragmentManager manager = getSupportFragmentManager();
		FragmentTransaction ft = manager.beginTransaction();
		ft.setCustomAnimations(R.anim.slide_in_left,
				R.anim.slide_out_right);
		ft.replace(R.id.realtabcontent, fragment);
		ft.commit();
	}

	@Override
	public void onBackPressed() {
		// Back order: close the menu, else let the top fragment handle it, else pop within the
		// tab, else go home, else default behaviour.
		if (sideNavigationView.isShown()) {
			sideNavigationView.hideMenu();
		}
		else {
			// Every fragment on a stack is cast to BaseFragment, so anything pushed must extend
			// it.
			if (((BaseFragment) mStacks.get(mCurrentTab).lastElement()).onBackPressed()) {
				// fragment on top managed the back button
				return;
			}
			else {
				// Only the root is left. A non-home tab jumps to Home, and on Home the default
				// back handling runs.
				if (mStacks.get(mCurrentTab).size() == 1) {
					if (!mCurrentTab.equals(getString(R.string.tab_Home_tag))) {
						goToHome();
					}
					else {
						super.onBackPressed();
					}
				}
				else {
					popFragments();
				}
			}
		}
	}

	/*
	 * We pass the onActivityResult call to the fragment managed by the tab which is
	 * currently visible.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only the top fragment of the current tab gets the result. With an empty stack the result
		// is dropped, and super is not called.
		if (mStacks.get(mCurrentTab).size() != 0)
			mStacks.get(mCurrentTab).lastElement()
					.onActivityResult(requestCode, resultCode, data);
	}

	public void onDestroy() {
		// The helper is closed again here as well as in onPause.
		helper.close();

		super.onDestroy();
	}

	public void goToHome() {
		mTabHost.setCurrentTabByTag(getString(R.string.tab_Home_tag));
	}
	
	public void goToThemes() {
		// setCurrentTabByTag runs onTabChanged, which sets mLastTab to the Themes TabInfo, so the
		// check below holds once Themes is current.
		mTabHost.setCurrentTabByTag(getString(R.string.tab_Themes_tag));
		TabInfo newTab = mapTabInfo.get(getString(R.string.tab_Themes_tag));
		// empty the pushed fragments
		if (mLastTab == newTab) {
			// Pops down to the root. Example: [root, S1, S2] takes two pops. The pending
			// transactions are then executed so the root fragment is in place before it is used.
			while (mStacks.get(mLastTab.tag).size() > 1) {
				popFragments();
			}
			getSupportFragmentManager().executePendingTransactions();
		}
		// Any failure, such as a fragment that is null or not a ThemesFragment, is swallowed and
		// the tab simply stays shown.
		try {
			ThemesFragment tFragment = (ThemesFragment) newTab.fragment;
			tFragment.initWithFirstTheme();
		} catch (Exception e) {
			// do nothing
		}
	}
	
	/**
	 * Like goToThemes, but after resetting the stack it selects the given theme instead of the
	 * first one. A null theme only resets the tab.
	 */
	public void goToTheme(Theme t) {
		mTabHost.setCurrentTabByTag(getString(R.string.tab_Themes_tag));
		TabInfo newTab = mapTabInfo.get(getString(R.string.tab_Themes_tag));
		
		// empty the pushed fragments
		if (mLastTab == newTab) {
			while (mStacks.get(mLastTab.tag).size() > 1) {
				popFragments();
			}
			getSupportFragmentManager().executePendingTransactions();
		}
		
		if (t != null) {
			try {
				ThemesFragment tFragment = (ThemesFragment) newTab.fragment;
				tFragment.setCurrentTheme(t);
			} catch (Exception e) {
				// do nothing
			}
		}

	}
	
	/**
	 * The plant page is pushed with an animation onto the current tab's stack. That is Plantes
	 * when bChangeTab is true, otherwise whichever tab is showing. The plant id travels in the
	 * fragment's arguments.
	 */
	public void goToPlante(Plante p, boolean bChangeTab) {
		if (bChangeTab) {
			mTabHost.setCurrentTabByTag(getString(R.string.tab_Plantes_tag));
		}
		
		if (p != null) {
			try {
				Bundle args = new Bundle();
				args.putInt(PlanteFragment.PLANTE_ID_KEY, p.getId());
				
				PlanteFragment pFragment = PlanteFragment.newInstance(args);
				pushFragments(mCurrentTab, pFragment, true, true);
			} catch (Exception e) {
				// do nothing
			}
		}     
	}
	
	/**
	 * Loads the plant's image path from the app assets and decodes it. If the asset can't be
	 * opened or read, it falls back to the bckgrd drawable.
	 */
	public void changePlanteImage(ImageView iv, Plante p) {
		try {
	        // get input stream
	        InputStream istr = getAssets().open(p.getImage());
	        // decode image as Bitmap
	        Bitmap bitmap = BitmapFactory.decodeStream(istr);	        
	        istr.close();
	        iv.setImageBitmap(bitmap);
		} catch (IOException ex) {
			iv.setImageResource(R.drawable.bckgrd);
		}
	}
	
	/**
	 * Same as changePlanteImage, but it uses the thumbnail path and the thumbnail fallback
	 * drawable.
	 */
	public void changePlanteThumbImage(ImageView iv, Plante p) {
		try {
	        // get input stream
	        InputStream istr = getAssets().open(p.getThumbImage());
	        // decode image as Bitmap
	        Bitmap bitmap = BitmapFactory.decodeStream(istr);	        
	        istr.close();
	        iv.setImageBitmap(bitmap);
		} catch (IOException ex) {
			iv.setImageResource(R.drawable.bckgrd_thumb);
		}
		
	}
	
	/**
	 * Unlike goToTheme, this does not pop the Themes stack first. The sub-theme page, carrying its
	 * theme id and its own id, is pushed on top of whatever that tab shows.
	 */
	public void goToSousTheme(SousTheme sousTheme) {
		mTabHost.setCurrentTabByTag(getString(R.string.tab_Themes_tag));
		
		if (sousTheme != null) {
			Bundle args = new Bundle();
			args.putInt(SousThemesFragment.THEME_ID_KEY, sousTheme.getTheme().getId());
			args.putInt(SousThemesFragment.SOUSTHEME_ID_KEY, sousTheme.getId());

			SousThemesFragment stFragment = SousThemesFragment.newInstance(args);
			pushFragments(getString(R.string.tab_Themes_tag), stFragment, true, true);
		}        
	}
}
