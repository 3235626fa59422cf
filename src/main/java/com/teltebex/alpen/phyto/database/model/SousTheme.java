/*
 * Holds one sub-theme with an id, an internal id, a title, a description and its parent Theme, all
 * set through setters; only the id, the title and the theme can be read back.
 */
package com.teltebex.alpen.phyto.database.model;

/**
 * A sub-theme of a Theme. Its colour is the one of its theme.
 */
public class SousTheme {

	int id;
	String internal_id = null;
	String titre = null;
	String description = null;
	Theme theme = null;

	public int getId() {
		return id;
	}
	public String getTitre() {
		return titre;
	}
	public Theme getTheme() {
		return theme;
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
	public void setTheme(Theme theme) {
		this.theme = theme;
	}

}
