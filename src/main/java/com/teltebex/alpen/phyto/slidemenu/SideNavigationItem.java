package com.teltebex.alpen.phyto.slidemenu;

/**
 * Elément du slide-menu : une entrée fixe avec son icône, ou un thème avec sa couleur
 * 
 */
public class SideNavigationItem {

    /* ************************ VARIABLES ************************ */

    private int id;
    private String text;
    private int icon;
    private int color;
    private boolean hasColor = false;

    /* ************************ METHODES ************************ */

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
        this.hasColor = true;
    }

    /**
     * @return true pour un thème (couleur donnée), false pour une entrée fixe (icône)
     */
    public boolean isColor() {
        return hasColor;
    }
}
