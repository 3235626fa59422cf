package com.teltebex.alpen.phyto.fragments.tabs;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.teltebex.alpen.phyto.AlpenHomeActivity;

/**
 * Every tab page extends this: it keeps the activity it is attached to, and lets the page handle
 * back before AlpenHomeActivity pops its tab's stack.
 */
public class BaseFragment extends Fragment {

	protected AlpenHomeActivity mActivity;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		mActivity = (AlpenHomeActivity) activity;
	}

	/**
	 * @return true if the page handled back itself
	 */
	public boolean onBackPressed() {
		return false;
	}
}
