package com.teltebex.alpen.phyto;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.teltebex.alpen.phyto.database.PhytoDatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

	/** Job 10: a higher version reruns the script over the existing file, which still reads the same. */
	@Test
	public void upgradeRerunsScriptOverExistingDatabase() {
		Context context = RuntimeEnvironment.getApplication();
		String name = context.getString(R.string.prefs_name);
		PhytoDatabaseHelper v1 = new PhytoDatabaseHelper(context, name, null, 1);
		int themes = v1.getThemes().size();
		int plantes = v1.getPlantesIds().length;
		v1.close();

		PhytoDatabaseHelper v2 = new PhytoDatabaseHelper(context, name, null, 2);
		assertEquals(2, v2.getdatabase().getVersion());
		assertEquals(themes, v2.getThemes().size());
		assertEquals(plantes, v2.getPlantesIds().length);
		assertEquals(2, v2.getSousThemesByThemeId(v2.getFirstThemeId()).size());
		v2.close();
	}
}
