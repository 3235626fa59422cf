/*
 * Exposes a read-only SQLite database of themes, sub-themes and plants as model objects, and
 * builds that database from an SQL script stored in the app's assets. SQLiteOpenHelper calls
 * onCreate the first time the database is opened, and onUpgrade when the version passed to the
 * constructor rises. Each query method goes through getdatabase, which opens the readable database
 * on first use and keeps it in myDataBase. open and close replace or release that shared handle.
 * Methods that return plants hand each row to initPlante, which runs a second query to attach the
 * plant's ordered articles.
 */
package com.teltebex.alpen.phyto.database;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.teltebex.alpen.phyto.R;
import com.teltebex.alpen.phyto.database.model.Plante;
import com.teltebex.alpen.phyto.database.model.SousTheme;
import com.teltebex.alpen.phyto.database.model.Theme;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class PhytoDatabaseHelper extends SQLiteOpenHelper {
    /**
     * Used only to read the string resource that names the SQL script and to open that script from
     * the assets.
     */
    private final Context myContext;
    /**
     * Shared handle that every query method reads through getdatabase. It stays null until the
     * first query or a call to open.
     */
    private SQLiteDatabase myDataBase;
    /**
     * Holds the same name that was passed to the superclass constructor, so callers can read which
     * database file this helper manages.
     */
    public final String databaseName;

    public PhytoDatabaseHelper(Context context, String db_name, SQLiteDatabase.CursorFactory factory, int DATABASE_VERSION) {
        super(context, db_name, factory, DATABASE_VERSION);
        this.myContext = context;
        this.databaseName = db_name;
    }

    /**
     * Opens the database lazily, so building the helper does no disk work. Later calls return the
     * cached handle instead of asking the superclass again.
     */
    public SQLiteDatabase getdatabase() {
        if (myDataBase == null) {
            myDataBase = this.getReadableDatabase();
        }

        return myDataBase;
    }

    /**
     * Runs only when the database file does not exist yet, or when onUpgrade calls it. Any failure
     * while reading or executing the script is rethrown unchecked, so opening the database fails
     * instead of leaving it half built.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            // The asset file name comes from a string resource rather than a literal in this
            // class.
            String sqlFileName = myContext.getString(R.string.sql_file);
            InputStream is = myContext.getAssets().open(sqlFileName);
            // The buffer is sized from available() and filled with a single read call.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();

            // Statements are split on every semicolon, so the script may use semicolons only as
            // statement terminators. For example "CREATE TABLE a(x);\nINSERT INTO a VALUES(1);\n"
            // yields two statements plus a trailing newline-only piece.
            String[] statements = new String(buffer).split(";");

            for (String s : statements) {
                // Skips whitespace-only pieces, such as the one after the final semicolon, because
                // execSQL is given one statement at a time.
                if (!s.trim().equals("")) {
                    db.execSQL(s);
                }
            }
        } catch (Exception e) {
            throw new RuntimeException("Database creation failed", e);
        }
    }

    /**
     * Replays the whole creation script against the existing database for any version change.
     * Whatever happens to existing tables and rows depends entirely on the statements in that
     * script.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onCreate(db);
    }

    /**
     * Replaces the cached handle with a fresh readable one. It is synchronized on this helper,
     * like close.
     */
    public synchronized void open(){
        myDataBase = this.getReadableDatabase();
    }

    /**
     * Closes the cached handle first and then lets the superclass close the database it manages.
     */
    @Override
    public synchronized void close() {
        if (myDataBase != null)
            myDataBase.close();
        super.close();
    }

    /**
     * Returns every theme in ascending _id order, or an empty list when the table has no rows.
     */
    public Collection<Theme> getThemes() {
        ArrayList<Theme> themes = new ArrayList<>();
        Cursor themesCursor = getdatabase().rawQuery("SELECT _id, internal_id, titre, description, couleur FROM themes order by _id", null);
        if (themesCursor.moveToFirst()) {
            Theme theme = null;
            // Column positions are looked up once, before the loop, because they are the same for
            // every row of the cursor.
            int idColumnIndex = themesCursor.getColumnIndex("_id");
            int idColumnIndexInternal = themesCursor.getColumnIndex("internal_id");
            int titreColumnIndex = themesCursor.getColumnIndex("titre");
            int descriptionColumnIndex = themesCursor.getColumnIndex("description");
            int couleurColumnIndex = themesCursor.getColumnIndex("couleur");
            do {
                theme = new Theme();
                theme.setId(themesCursor.getInt(idColumnIndex));
                theme.setInternalId(themesCursor.getString(idColumnIndexInternal));
                theme.setTitre(themesCursor.getString(titreColumnIndex));
                theme.setDescription(themesCursor.getString(descriptionColumnIndex));
                theme.setCouleur(themesCursor.getString(couleurColumnIndex));
                themes.add(theme);
            } while (themesCursor.moveToNext());
        }
        themesCursor.close();

        return themes;
    }

    /**
     * The array is sized from the cursor's row count, so it is filled exactly, in ascending _id
     * order. An empty table gives a zero-length array.
     */
    public int[] getThemeIds() {
        Cursor themesCursor = getdatabase().rawQuery("SELECT _id FROM themes order by _id", null);
        int[] themeIds = new int[themesCursor.getCount()];
        int i =0;
        if (themesCursor.moveToFirst()) {
            int idColumnIndex = themesCursor.getColumnIndex("_id");
            do {
                themeIds[i++] = themesCursor.getInt(idColumnIndex);
            } while (themesCursor.moveToNext());
        }
        themesCursor.close();

        return themeIds;
    }

    /**
     * The lint check that suggests SparseArray for Integer keys is silenced here so the method can
     * return a plain Map.
     */
    @SuppressLint("UseSparseArrays")
    public Map<Integer,String> getThemesColorForId() {
        // HashMap does not keep insertion order, so the ORDER BY in the query does not decide the
        // order in which the map is iterated.
        Map<Integer, String> data = new HashMap<>();
        Cursor themesCursor = getdatabase().rawQuery("SELECT _id, couleur FROM themes order by _id", null);
        if (themesCursor.moveToFirst()) {
            int idColumnIndex = themesCursor.getColumnIndex("_id");
            int idColumnColor = themesCursor.getColumnIndex("couleur");
            do {
                data.put(themesCursor.getInt(idColumnIndex), themesCursor.getString(idColumnColor));
            } while (themesCursor.moveToNext());
        }
        themesCursor.close();

        return data;
    }

    /**
     * The parent theme is fetched once, and that single Theme instance is shared by every returned
     * SousTheme. If no theme has this id, each sub-theme gets null as its theme.
     */
    public Collection<SousTheme> getSousThemesByThemeId(int theme_id) {
        Theme theme = getThemeById(theme_id);
        ArrayList<SousTheme> sousThemes = new ArrayList<>();

        // This query has no ORDER BY, so the rows come back in whatever order SQLite produces
        // them.
        Cursor sousThemesCursor = getdatabase().rawQuery("SELECT _id, internal_id, titre, description, theme_id FROM sousthemes WHERE theme_id = ?", new String[]{String.valueOf(theme_id)});
        if (sousThemesCursor.moveToFirst()) {
            SousTheme sousTheme = null;
            int idColumnIndex = sousThemesCursor.getColumnIndex("_id");
            int idColumnIndexInternal = sousThemesCursor.getColumnIndex("internal_id");
            int titreColumnIndex = sousThemesCursor.getColumnIndex("titre");
            int descriptionColumnIndex = sousThemesCursor.getColumnIndex("description");
            do {
                sousTheme = new SousTheme();
                sousTheme.setId(sousThemesCursor.getInt(idColumnIndex));
                sousTheme.setInternalId(sousThemesCursor.getString(idColumnIndexInternal));
                sousTheme.setTitre(sousThemesCursor.getString(titreColumnIndex));
                sousTheme.setDescription(sousThemesCursor.getString(descriptionColumnIndex));
                sousTheme.setTheme(theme);
                sousThemes.add(sousTheme);
            } while (sousThemesCursor.moveToNext());
        }
        sousThemesCursor.close();

        return sousThemes;
    }

    /**
     * Picks one row at random with ORDER BY RANDOM() LIMIT 1. It returns null when the plantes
     * table is empty.
     */
    public Plante getRandomPlante() {
        Cursor cursor = this.getdatabase().rawQuery("SELECT * FROM plantes ORDER BY RANDOM() LIMIT 1", null);
        // The cursor is closed on both paths, after initPlante has finished reading the row.
        if (cursor.moveToFirst()) {
            Plante p = this.initPlante(cursor);
            cursor.close();
            return p;
        }
        cursor.close();

        return null;
    }

    /**
     * Returns null when no theme has this _id. Otherwise it returns a fully populated Theme.
     */
    public Theme getThemeById(int themeId) {
        Cursor themeCursor = getdatabase().rawQuery("SELECT _id, internal_id, titre, description, couleur FROM themes WHERE _id = ?",
                new String[]{String.valueOf(themeId)});
        Theme theme = null;
        if (themeCursor.moveToFirst()) {
            int idColumnIndex = themeCursor.getColumnIndex("_id");
            int idColumnIndexInternal = themeCursor.getColumnIndex("internal_id");
            int titreColumnIndex = themeCursor.getColumnIndex("titre");
            int descriptionColumnIndex = themeCursor.getColumnIndex("description");
            int couleurColumnIndex = themeCursor.getColumnIndex("couleur");

            theme = new Theme();
            theme.setId(themeCursor.getInt(idColumnIndex));
            theme.setInternalId(themeCursor.getString(idColumnIndexInternal));
            theme.setTitre(themeCursor.getString(titreColumnIndex));
            theme.setDescription(themeCursor.getString(descriptionColumnIndex));
            theme.setCouleur(themeCursor.getString(couleurColumnIndex));
        }
        themeCursor.close();

        return theme;
    }

    /**
     * When the themes table is empty, getFirstThemeId returns 0, so this returns a theme only if a
     * row with _id 0 exists, and null otherwise.
     */
    public Theme getFirstTheme() {
        return this.getThemeById(this.getFirstThemeId());
    }

    /**
     * Returns the smallest theme _id, or 0 when there are no themes, so 0 serves as the "none"
     * value.
     */
    public int getFirstThemeId() {
        Cursor themeCursor = getdatabase().rawQuery("SELECT _id, internal_id, titre, description, couleur FROM themes ORDER BY _id LIMIT 1", null);
        int idColumnIndex;
        int themeId = 0;
        if (themeCursor.moveToFirst()) {
            idColumnIndex = themeCursor.getColumnIndex("_id");
            themeId = themeCursor.getInt(idColumnIndex);
        }
        themeCursor.close();

        return themeId;
    }

    /**
     * Returns the ids of one theme's sub-themes in ascending order. An unknown theme id gives an
     * empty array.
     */
    public int[] getSousThemeIds(int themeId) {
        Cursor sousThemesCursor = getdatabase().rawQuery("SELECT _id FROM sousthemes where theme_id = ? order by _id", new String[]{String.valueOf(themeId)});
        int[] sousThemeIds = new int[sousThemesCursor.getCount()];
        int i =0;
        if (sousThemesCursor.moveToFirst()) {
            int idColumnIndex = sousThemesCursor.getColumnIndex("_id");
            do {
                sousThemeIds[i++] = sousThemesCursor.getInt(idColumnIndex);
            } while (sousThemesCursor.moveToNext());
        }
        sousThemesCursor.close();

        return sousThemeIds;
    }

    /**
     * Unlike getSousThemesByThemeId, this runs a second query through getThemeById to attach a
     * newly built parent Theme. Returns null when the sub-theme id is not found.
     */
    public SousTheme getSousThemeById(int sousThemeId) {
        Cursor sousThemeCursor = getdatabase().rawQuery("SELECT _id, internal_id, titre, description, theme_id FROM sousthemes WHERE _id = ?",
                new String[]{String.valueOf(sousThemeId)});
        SousTheme sousTheme = null;
        if (sousThemeCursor.moveToFirst()) {
            int idColumnIndex = sousThemeCursor.getColumnIndex("_id");
            int idColumnIndexInternal = sousThemeCursor.getColumnIndex("internal_id");
            int titreColumnIndex = sousThemeCursor.getColumnIndex("titre");
            int descriptionColumnIndex = sousThemeCursor.getColumnIndex("description");
            int themeIdColumnIndex = sousThemeCursor.getColumnIndex("theme_id");

            sousTheme = new SousTheme();
            sousTheme.setId(sousThemeCursor.getInt(idColumnIndex));
            sousTheme.setInternalId(sousThemeCursor.getString(idColumnIndexInternal));
            sousTheme.setTitre(sousThemeCursor.getString(titreColumnIndex));
            sousTheme.setDescription(sousThemeCursor.getString(descriptionColumnIndex));
            sousTheme.setTheme(this.getThemeById(sousThemeCursor.getInt(themeIdColumnIndex)));
        }
        sousThemeCursor.close();

        return sousTheme;
    }

    /**
     * Plants are chosen through the sousthemes_plantes link table. Because IN tests membership, a
     * plant linked twice to the same sub-theme still appears once. There is no ORDER BY, and each
     * plant triggers one more query for its articles.
     */
    public Collection<Plante> getPlantesBySousThemeId(int sousThemeId) {
        ArrayList<Plante> plantes = new ArrayList<>();
        Cursor plantesCursor = getdatabase().rawQuery("SELECT * FROM plantes WHERE _id IN (SELECT plante_id FROM sousthemes_plantes WHERE soustheme_id = ?)",
                new String[]{String.valueOf(sousThemeId)});
        if (plantesCursor.moveToFirst()) {
            do {
                plantes.add(initPlante(plantesCursor));
            } while (plantesCursor.moveToNext());
        }
        plantesCursor.close();

        return plantes;
    }

    /**
     * Loads every plant sorted by nom, and each plant costs one extra articles query in
     * initPlante.
     */
    public Collection<Plante> getPlantesOrderByName() {
        ArrayList<Plante> plantes = new ArrayList<>();
        Cursor plantesCursor = getdatabase().rawQuery("SELECT * FROM plantes order by nom", null);
        if (plantesCursor.moveToFirst()) {
            do {
                plantes.add(initPlante(plantesCursor));
            } while (plantesCursor.moveToNext());
        }
        plantesCursor.close();

        return plantes;
    }

    /**
     * Same pattern as getThemeIds: the array length equals the row count, ids are in ascending
     * order, and an empty table gives an empty array.
     */
    public int[] getPlantesIds() {
        Cursor plantesCursor = getdatabase().rawQuery("SELECT _id FROM plantes order by _id", null);
        int[] planteIds = new int[plantesCursor.getCount()];
        int i =0;
        if (plantesCursor.moveToFirst()) {
            int idColumnIndex = plantesCursor.getColumnIndex("_id");
            do {
                planteIds[i++] = plantesCursor.getInt(idColumnIndex);
            } while (plantesCursor.moveToNext());
        }
        plantesCursor.close();

        return planteIds;
    }

    /**
     * Returns null when no plant has this _id.
     */
    public Plante getPlanteById(int planteId) {
        Cursor cursor = this.getdatabase().rawQuery("SELECT * FROM plantes WHERE _id = ?", new String[]{String.valueOf(planteId)});
        if (cursor.moveToFirst()) {
            Plante p = this.initPlante(cursor);
            cursor.close();
            return p;
        }
        cursor.close();

        return null;
    }

    /**
     * Reads the row the caller has already positioned the cursor on and never moves that cursor.
     * The cursor must come from a query on plantes that includes every column looked up below.
     */
    private Plante initPlante(Cursor cursor) {
        int idColumnIndex = cursor.getColumnIndex("_id");
        int idColumnFemmeEnceinte = cursor.getColumnIndex("femme_enceinte");
        int idColumnApres7ans = cursor.getColumnIndex("apres7ans");
        int idColumnApres12ans = cursor.getColumnIndex("apres12ans");
        int idColumnIndexInternal = cursor.getColumnIndex("internal_id");
        int nomColumnIndex = cursor.getColumnIndex("nom");
        int descriptionColumnIndex = cursor.getColumnIndex("description");
        int imageColumnIndex = cursor.getColumnIndex("photo");
        int latinColumnIndex = cursor.getColumnIndex("nom_latin");
        int partieUtiliseeIndex = cursor.getColumnIndex("partie_utilisee");
        int indicationsIndex = cursor.getColumnIndex("indications");
        int histoireIndex = cursor.getColumnIndex("histoire");
        int conseilUtilisationIndex = cursor.getColumnIndex("conseil_utilisation");
        int bonConseilIndex = cursor.getColumnIndex("bon_conseil");

        Plante p = new Plante();
        p.setId(cursor.getInt(idColumnIndex));
        p.setInternalId(cursor.getString(idColumnIndexInternal));
        p.setNom(cursor.getString(nomColumnIndex));
        p.setDescription(cursor.getString(descriptionColumnIndex));
        p.setImage(cursor.getString(imageColumnIndex));

        // Each flag column is stored as an integer. Only the value 1 becomes true, so 0 or any
        // other number gives false.
        p.setFemmeEnceinte(cursor.getInt(idColumnFemmeEnceinte) == 1);
        p.setApres7ans(cursor.getInt(idColumnApres7ans) == 1);
        p.setApres12ans(cursor.getInt(idColumnApres12ans) == 1);

        p.setNomLatin(cursor.getString(latinColumnIndex));
        p.setPartieUtilisee(cursor.getString(partieUtiliseeIndex));
        p.setIndications(cursor.getString(indicationsIndex));
        p.setHistoire(cursor.getString(histoireIndex));
        p.setConseilUtilisation(cursor.getString(conseilUtilisationIndex));
        p.setBonConseil(cursor.getString(bonConseilIndex));

        // Articles are loaded with a separate query keyed by this plant's _id, while the caller's
        // cursor is still open. They are added in ascending ordre, so addPropriete receives them
        // already sorted.
        Cursor planteArticlesCursor = getdatabase().rawQuery("SELECT * FROM plantes_articles WHERE plante_id = ? order by ordre",
                new String[]{String.valueOf(cursor.getInt(idColumnIndex))});
        if (planteArticlesCursor.moveToFirst()) {
            do {
                // Propriete is an inner class of Plante, so each instance is created through the
                // plant that owns it.
                Plante.Propriete propriete = p.new Propriete();
                // Column positions here are looked up again on every row, unlike in the other
                // loops of this class.
                propriete.setId(planteArticlesCursor.getInt(planteArticlesCursor.getColumnIndex("_id")));
                propriete.setTitre(planteArticlesCursor.getString(planteArticlesCursor.getColumnIndex("titre")));
                propriete.setTexte(planteArticlesCursor.getString(planteArticlesCursor.getColumnIndex("texte")));
                propriete.setOrdre(planteArticlesCursor.getInt(planteArticlesCursor.getColumnIndex("ordre")));
                p.addPropriete(propriete);
            } while (planteArticlesCursor.moveToNext());
        }
        planteArticlesCursor.close();

        return p;
    }

    /**
     * Builds one entry per association row of this plant, keyed by the association's titre. Each
     * value is the list of plants linked through plantes_associations, sorted by nom. An
     * association with no linked plants maps to an empty list.
     */
    public Map<String, Collection<Plante>> getAssociationsForPlanteId(int planteId) {
        HashMap<String, Collection<Plante>> associations = new HashMap<>();
        Cursor associationsCursor = getdatabase().rawQuery("SELECT _id, titre FROM associations WHERE plante_id = ? order by _id",
                new String[]{String.valueOf(planteId)});

        if (associationsCursor.moveToFirst()) {
            int idColumnIndex = associationsCursor.getColumnIndex("_id");
            int titreColumnIndex = associationsCursor.getColumnIndex("titre");

            do {
                ArrayList<Plante> plantes = new ArrayList<>();
                // This inner query runs once per association, and each plant it returns runs a
                // further articles query in initPlante.
                Cursor plantesByAssociationsCursor = getdatabase().rawQuery("SELECT * FROM plantes WHERE _id IN (SELECT plante_id from plantes_associations WHERE association_id = ?) order by nom",
                        new String[]{String.valueOf(associationsCursor.getInt(idColumnIndex))});

                if (plantesByAssociationsCursor.moveToFirst()) {
                    do {
                        plantes.add(initPlante(plantesByAssociationsCursor));
                    } while (plantesByAssociationsCursor.moveToNext());
                }
                plantesByAssociationsCursor.close();

                // Keys are titles, so when two associations share a titre, the one with the higher
                // _id is stored last and replaces the earlier list.
                associations.put(associationsCursor.getString(titreColumnIndex), plantes);
            } while (associationsCursor.moveToNext());
        }
        associationsCursor.close();

        return associations;
    }

    /**
     * Returns the smallest sub-theme _id for the given theme, or 0 when the theme has no
     * sub-themes, like getFirstThemeId.
     */
    public int getFirstSousThemeId(int themeId) {
        Cursor sousThemeCursor = getdatabase().rawQuery("SELECT _id, internal_id, titre, description, couleur FROM sousthemes WHERE theme_id = ? ORDER BY _id LIMIT 1", new String[]{String.valueOf(themeId)});
        int sousThemeId = 0;
        if (sousThemeCursor.moveToFirst()) {
            int idColumnIndex = sousThemeCursor.getColumnIndex("_id");
            sousThemeId = sousThemeCursor.getInt(idColumnIndex);
        }
        sousThemeCursor.close();

        return sousThemeId;
    }
}
