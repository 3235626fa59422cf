/*
 * Builds a slide-in navigation menu whose list holds three fixed entries followed by one colored
 * entry per theme read from the database helper, and reports clicks to a registered callback. The
 * layout is inflated in the constructor (except in the layout editor), so setMenuItems must be
 * called afterwards to fill the list. The adapter and the click listener both read the shared
 * menuItems list that generateMenu rebuilds, so adapter rows and list positions match. Clicking a
 * row sends that row's id to the callback and then hides the menu; clicking the outside area only
 * hides it. Showing and hiding animate the outside view and the menu panel together.
 */
package com.teltebex.alpen.phyto.slidemenu;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.teltebex.alpen.phyto.R;
import com.teltebex.alpen.phyto.database.PhytoDatabaseHelper;
import com.teltebex.alpen.phyto.database.model.Theme;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Objet graphique / metier du slide-menu
 * 
 */
public class SideNavigationView extends LinearLayout {

    /* ************************ VARIABLES ************************ */

    /* Constantes */
    private static final String LOG_TAG = SideNavigationView.class.getSimpleName();

    /* Variables membres */
    private ISideNavigationCallback callback;
    /**
     * Built by generateMenu and read by position in both the adapter and the click listener.
     */
    private ArrayList<SideNavigationItem> menuItems;

    /* Views */
    private LinearLayout navigationMenu;
    private ListView listView;
    /**
     * Area beside the panel; a click on it closes the menu.
     */
    private View outsideView;

    /* ************************ CONSTRUCTEUR ************************ */

    public SideNavigationView(Context context) {
        super(context);
        load();
    }

    public SideNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        load();
    }

    private void load() {
        // In the layout editor preview nothing is inflated, so the view fields stay null there.
        if (!this.isInEditMode()) {
            initView();
        }
    }

    /* ************************ METHODES ************************ */

    private void initView() {
        // With attachToRoot true the inflated children are added to this LinearLayout, which is
        // why findViewById below finds them.
        LayoutInflater.from(getContext()).inflate(R.layout.side_navigation, this, true);

        navigationMenu = (LinearLayout) findViewById(R.id.navigation_ll_menu);
        listView = (ListView) findViewById(R.id.navigation_list_view);
        outsideView = findViewById(R.id.navigation_v_outside);

        outsideView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hideMenu();
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The callback may not be set yet; the menu still closes either way.
                if (callback != null) {
                    // The position indexes menuItems directly because the adapter serves that same
                    // list in the same order.
                    callback.onSideNavigationItemClick(menuItems.get(position).getId());
                }
                hideMenu();
            }
        });
    }

    /**
     * @param callback le ISideNavigationCallback permettant de faire savoir qu'un item a été cliqué
     */
    public void setMenuClickCallback(ISideNavigationCallback callback) {
        this.callback = callback;
    }

    /**
     * Uses listView, so it needs initView to have run. generateMenu always adds three fixed
     * entries, so the size check passes whenever it returns.
     */
    public void setMenuItems(PhytoDatabaseHelper helper) {
        generateMenu(helper);
        if (menuItems != null && menuItems.size() > 0) {
            SideNavigationAdapter adapter = new SideNavigationAdapter();
            listView.setAdapter(adapter);
        }
    }

    /**
     * Starts a new list on each call, so calling setMenuItems again replaces the entries instead
     * of appending. Order: day plant, exit, themes header, then each theme in the order the helper
     * returns them.
     */
    private void generateMenu(PhytoDatabaseHelper helper) {
        menuItems = new ArrayList<SideNavigationItem>();

        SideNavigationItem sni = new SideNavigationItem();
        sni.setId(ISideNavigationCallback.ID_PLANTE_JOUR);
        sni.setText(getResources().getString(R.string.side_navigation_plante_jour));
        sni.setIcon(R.drawable.ic_plante_jour);
        menuItems.add(sni);

        SideNavigationItem sni2 = new SideNavigationItem();
        sni2.setId(ISideNavigationCallback.ID_EXIT);
        sni2.setText(getResources().getString(R.string.side_navigation_exit));
        sni2.setIcon(R.drawable.ic_exit);
        menuItems.add(sni2);

        SideNavigationItem sni3 = new SideNavigationItem();
        sni3.setId(ISideNavigationCallback.ID_THEMES);
        sni3.setText(getResources().getString(R.string.side_navigation_themes));
        sni3.setIcon(R.drawable.ic_themes);
        menuItems.add(sni3);

        // The fixed entries use the negative constants -9999, -9997 and -9998; each theme row
        // takes the theme's own id, and that id is what reaches the callback.
        Collection<Theme> themes = helper.getThemes();
        for (Theme t : themes) {
            SideNavigationItem sniTheme = new SideNavigationItem();
            sniTheme.setId(t.getId());
            sniTheme.setText(t.getTitre());
            // Theme rows get a color and no icon; getView chooses its layout from isColor().
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse, such
            // as an empty one.
            sniTheme.setColor(Color.parseColor(t.getCouleur()));
            menuItems.add(sniTheme);
        }
    }

    /**
     * Applies the background only to the list, not to this container or the outside view.
     */
    @Override
    public void setBackgroundResource(int resid) {
        listView.setBackgroundResource(resid);
    }

    /**
     * Affiche le menu (avec une animation)
     */
    public void showMenu() {
        // Visibility is set before the animation starts so the view is drawn while it fades in.
        outsideView.setVisibility(View.VISIBLE);
        Animation an = AnimationUtils.loadAnimation(getContext(), R.anim.side_navigation_fade_in);
        outsideView.startAnimation(an);

        navigationMenu.setVisibility(View.VISIBLE);
        Animation an2 = AnimationUtils.loadAnimation(getContext(), R.anim.side_navigation_in_from_left);
        navigationMenu.startAnimation(an2);
    }

    /**
     * Masque le menu (avec une animation)
     */
    public void hideMenu() {
        // Once the panel is GONE the overridden isShown returns false, so a following toggleMenu
        // shows the menu again.
        outsideView.setVisibility(View.GONE);
        Animation an = AnimationUtils.loadAnimation(getContext(), R.anim.side_navigation_fade_out);
        outsideView.startAnimation(an);

        navigationMenu.setVisibility(View.GONE);
        Animation an2 = AnimationUtils.loadAnimation(getContext(), R.anim.side_navigation_out_to_left);
        navigationMenu.startAnimation(an2);
    }

    /**
     * Affiche ou masque le menu selon son état actuel
     */
    public void toggleMenu() {
        // Uses the overridden isShown, which checks the panel rather than this container.
        if (this.isShown()) {
            hideMenu();
        } else {
            showMenu();
        }
    }

    /**
     * Retourne si le menu est actuellement en affichage
     * 
     * @return true si le menu est visible, false sinon
     */
    @Override
    public boolean isShown() {
        // View.isShown is true only when the panel and all its ancestors are visible and attached
        // to a window.
        return navigationMenu.isShown();
    }

    /* ************************ ADAPTATEUR ************************ */

    /**
     * Adaptateur entre le slide-menu et les données des thèmes
     * 
     */
    private class SideNavigationAdapter extends BaseAdapter {

        /* ************************ VARIABLES ************************ */

        private LayoutInflater inflater;

        /* ************************ CONSTRUCTEUR ************************ */

        public SideNavigationAdapter() {
            this.inflater = LayoutInflater.from(getContext());
        }

        /* ************************ METHODES ************************ */

        @Override
        public int getCount() {
            return menuItems.size();
        }

        @Override
        public Object getItem(int position) {
            return menuItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The menu id widened to long, for example -9999 for the day plant entry.
            return menuItems.get(position).getId();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SideNavigationItem sni = menuItems.get(position);
            if (sni.isColor()) {

                ViewHolder holder;

                // A recycled row is reused only when its holder was built for the same item id;
                // otherwise a fresh color row is inflated, so a row from the icon layout is never
                // filled as a color row.
                if (convertView == null || ((ViewHolder) convertView.getTag()).id != sni.getId()) {
                    // Inflating with a null parent drops the layout parameters declared on the
                    // item's root element.
                    convertView = inflater.inflate(R.layout.side_navigation_item_color, null);

                    holder = new ViewHolder();
                    holder.id = sni.getId();
                    holder.llcolor = (LinearLayout) convertView.findViewById(R.id.side_navigation_item_color_ll);
                    holder.text = (TextView) convertView.findViewById(R.id.side_navigation_item_color_tv);

                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }

                holder.llcolor.setBackgroundColor(sni.getColor());
                holder.text.setText(sni.getText());

            } else {

                ViewHolder holder;

                // This branch never sets holder.id, so it stays 0 and a recycled row matches only
                // an item whose id is 0; the fixed entries have negative ids and always get a
                // freshly inflated row.
                if (convertView == null || ((ViewHolder) convertView.getTag()).id != sni.getId()) {
                    convertView = inflater.inflate(R.layout.side_navigation_item, null);

                    holder = new ViewHolder();
                    holder.image = (ImageView) convertView.findViewById(R.id.side_navigation_item_img);
                    holder.text = (TextView) convertView.findViewById(R.id.side_navigation_item_tv);

                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }

                holder.image.setImageResource(sni.getIcon());
                holder.text.setText(sni.getText());
            }

            return convertView;
        }

        /**
         * Caches the looked-up children on the row; id records which item the row was built for,
         * image is filled only for icon rows and llcolor only for color rows.
         */
        class ViewHolder {
            int id;
            TextView text;
            ImageView image;
            LinearLayout llcolor;
        }
    }
}
