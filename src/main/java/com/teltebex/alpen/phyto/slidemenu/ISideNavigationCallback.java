package com.teltebex.alpen.phyto.slidemenu;

/**
 * Interface pour faciliter l'écoute des click des items du slide-menu
 * 
 */
public interface ISideNavigationCallback {

    /* ************************ CONSTANTES ************************ */

    /**
     * Constante représentant l'ID de l'item "Plante du jour"
     */
    public final static int ID_PLANTE_JOUR = -9999;

    /**
     * Constante représentant l'ID de l'item "Thèmes"
     */
    public final static int ID_THEMES = -9998;

    /**
     * Constante représentant l'ID de l'item "Exit"
     */
    public final static int ID_EXIT = -9997;

    /* ************************ METHODES ************************ */

    /**
     * Permet de signaler le click sur un élément du menu
     * 
     * @param id l'identifiant de l'élément du menu cliqué
     * @see #ID_PLANTE_JOUR
     * @see #ID_THEMES
     * @see #ID_EXIT
     */
    public void onSideNavigationItemClick(int id);
}
