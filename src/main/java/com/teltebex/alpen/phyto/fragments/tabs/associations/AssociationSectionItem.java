package com.teltebex.alpen.phyto.fragments.tabs.associations;

/**
 * Item représentant une section dans la liste des associations d'une plante :<br />
 * le titre de l'association, suivi des plantes qui la composent
 * 
 */
public class AssociationSectionItem implements AssociationItem {

    /* ************************ VARIABLES ************************ */

    private final String title;

    /* ************************ CONSTRUCTEUR ************************ */

    public AssociationSectionItem(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public boolean isSection() {
        return true;
    }

}
