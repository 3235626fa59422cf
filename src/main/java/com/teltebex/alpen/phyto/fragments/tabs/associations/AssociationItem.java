package com.teltebex.alpen.phyto.fragments.tabs.associations;

/**
 * Interface pour déterminer si l'objet de l'adaptateur est une section<br />
 * objet graphique spécifique et séparé des thumbnails des plantes qui représente la liste des thèmes associés
 * 
 */
public interface AssociationItem {
    /**
     * @return true si c'est une section, false si c'est une cellule classique
     */
    public boolean isSection();
}
