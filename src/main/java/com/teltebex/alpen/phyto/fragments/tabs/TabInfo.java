/*
 * Plain holder for one tab's tag, title, fragment class and arguments; the constructor leaves
 * fragment null.
 */
package com.teltebex.alpen.phyto.fragments.tabs;

import android.os.Bundle;
import android.support.v4.app.Fragment;

public class TabInfo {
	 public String tag;
	 public String title;
	 public Class<?> clss;
	 public Bundle args;
	 public Fragment fragment;
	 public TabInfo(String tag, String title, Class<?> clazz, Bundle args) {
         this.tag = tag;
         this.title = title;
         this.clss = clazz;
         this.args = args;
     }
}
