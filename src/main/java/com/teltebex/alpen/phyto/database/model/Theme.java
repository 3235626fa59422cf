/*
 * Plain data holder for a theme: id, internal id, title, description and a colour string. It is
 * filled either through the full constructor or through the no-arg constructor plus setters.
 */
package com.teltebex.alpen.phyto.database.model;

public class Theme {
	
	int id;
	String internal_id = null;
	String titre = null;
	String description = null;
	/**
	 * Kept as text; code that turns it into a colour with Color.parseColor needs a form such as
	 * "#RRGGBB".
	 */
	String couleur = null;

	public Theme(){
	}
	public Theme(int id, String internal_id, String titre, String description,
			String couleur) {
		super();
		this.id = id;
		this.internal_id = internal_id;
		this.titre = titre;
		this.description = description;
		this.couleur = couleur;
	}
	public int getId() {
		return id;
	}
	public String getInternalId() {
		return internal_id;
	}
	public String getTitre() {
		return titre;
	}
	public String getDescription() {
		return description;
	}
	public String getCouleur() {
		return couleur;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setInternalId(String internal_id) {
		this.internal_id = internal_id;
	}
	public void setTitre(String titre) {
		this.titre = titre;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public void setCouleur(String couleur) {
		this.couleur = couleur;
	}
	
}
