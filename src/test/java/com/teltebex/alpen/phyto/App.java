package com.teltebex.alpen.phyto;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Starts the app as Android does, from its launcher intent, and taps through it. */
final class App {
	private App() {
	}

	/** The controller of the activity that start made last, to pause and resume it. */
	static ActivityController<? extends AlpenHomeActivity> controller;

	static AlpenHomeActivity start() {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		try {
			Class<? extends AlpenHomeActivity> cls = Class.forName(launch.getComponent().getClassName())
					.asSubclass(AlpenHomeActivity.class);
			controller = Robolectric.buildActivity(cls, launch).setup();
			AlpenHomeActivity activity = controller.get();
			idle();
			return activity;
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** Runs what the app posted on the main looper, which Robolectric keeps paused. */
	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static TabHost tabHost(AlpenHomeActivity a) {
		return (TabHost) a.findViewById(android.R.id.tabhost);
	}

	/** The page on screen: the fragment in realtabcontent. */
	static Fragment top(AlpenHomeActivity a) {
		return a.getSupportFragmentManager().findFragmentById(R.id.realtabcontent);
	}

	static void showTab(AlpenHomeActivity a, int tag) {
		tabHost(a).setCurrentTabByTag(a.getString(tag));
		idle();
	}

	/** The text of the activity's TextView id. */
	static String text(AlpenHomeActivity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static void click(View v) {
		v.performClick();
		idle();
	}

	/** Taps row position of a list, with the row view the adapter makes. */
	static void tapRow(ListView lv, int position) {
		lv.performItemClick(lv.getAdapter().getView(position, null, lv), position,
				lv.getAdapter().getItemId(position));
		idle();
	}

	static void back(AlpenHomeActivity a) {
		a.onBackPressed();
		idle();
	}

	static int resId(ImageView iv) {
		return shadowOf(iv.getDrawable()).getCreatedFromResId();
	}

	static int background(View v) {
		return ((ColorDrawable) v.getBackground()).getColor();
	}
}
