package com.teltebex.alpen.phyto.fragments.tabs.associations;

import com.teltebex.alpen.phyto.database.model.Plante;

/**
 * Item représentant une entrée dans la liste des associations d'une plante :<br />
 * objet graphique représentant une plante sous la forme d'un thumbnail avec le nom scientifique en dessous
 * 
 */
public class AssociationEntryItem implements AssociationItem {

    /* ************************ VARIABLES ************************ */

    public final Plante plante;

    /* ************************ CONSTRUCTEUR ************************ */

    public AssociationEntryItem(Plante plante) {
        this.plante = plante;
    }

    @Override
    public boolean isSection() {
        // Always false: an entry is a plant thumbnail cell, never a section, so callers checking
        // isSection treat it as a plain cell.
        return false;
    }

}
