/*
 * Exercises PhytoDatabaseHelper directly on the database file named by prefs_name. One test shows
 * that reopening it at a higher version keeps its contents. The other counts, through a recording
 * cursor factory, the cursors the plant list opens, and checks that each one is closed.
 */
package com.teltebex.alpen.phyto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;

import com.teltebex.alpen.phyto.database.PhytoDatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

	/** Job 10: a higher version reruns the script over the existing file, which still reads the same. */
	@Test
	public void upgradeRerunsScriptOverExistingDatabase() {
		Context context = RuntimeEnvironment.getApplication();
		String name = context.getString(R.string.prefs_name);
		// Opening at version 1 first records the theme and plant counts that the reopening at
		// version 2 must keep.
		PhytoDatabaseHelper v1 = new PhytoDatabaseHelper(context, name, null, 1);
		int themes = v1.getThemes().size();
		int plantes = v1.getPlantesIds().length;
		v1.close();

		PhytoDatabaseHelper v2 = new PhytoDatabaseHelper(context, name, null, 2);
		assertEquals(2, v2.getdatabase().getVersion());
		assertEquals(themes, v2.getThemes().size());
		assertEquals(plantes, v2.getPlantesIds().length);
		// The count must be exactly 2, so rows the rerun script added a second time would fail
		// here.
		assertEquals(2, v2.getSousThemesByThemeId(v2.getFirstThemeId()).size());
		v2.close();
	}

	/** The plant list reads every plant with its properties, and closes each cursor it opens. */
	@Test
	public void plantListClosesItsCursors() {
		Context context = RuntimeEnvironment.getApplication();
		List<Cursor> opened = new ArrayList<>();
		// Every cursor the helper asks for is made here and kept in opened, so the test can check
		// it after the query returns.
		SQLiteDatabase.CursorFactory recording = (db, driver, table, query) -> {
			Cursor c = new SQLiteCursor(driver, table, query);
			opened.add(c);
			return c;
		};
		PhytoDatabaseHelper helper = new PhytoDatabaseHelper(context, context.getString(R.string.prefs_name), recording, 1);
		int plantes = helper.getPlantesOrderByName().size();
		// The list needs one query, plus one per plant for its properties: 20 plants would open 21
		// cursors.
		assertEquals(plantes + 1, opened.size());
		for (Cursor c : opened) {
			assertTrue(c.isClosed());
		}
		helper.close();
	}
}
