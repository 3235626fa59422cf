/*
 * Holds one plant record: names, usage and history texts, three boolean flags, an image file name
 * and a list of property entries. Instances are filled through the setters and read by the tab
 * fragments. The image getters add a folder prefix to the stored file name, and compareTo orders
 * plants by name so plant lists can be sorted alphabetically. Propriete is a non-static inner
 * class, so creating one needs an enclosing Plante instance.
 */
package com.teltebex.alpen.phyto.database.model;

import java.util.ArrayList;
import java.util.List;

public class Plante implements Comparable<Plante>{

	int id;
	String internal_id = null;
	String nom = null;
	String nomLatin = null;
	boolean femmeEnceinte;
	boolean apres7ans;
	boolean apres12ans;
	String partieUtilisee = null;
	String indications = null;
	String histoire = null;
	String description = null;
	String conseilUtilisation = null;
	String bonConseil = null;
	String image = null;
	/**
	 * Starts empty and is handed out as-is by getProprietes, so changing the returned list changes
	 * this plant; addPropriete appends in call order, and that is the order PlanteFragment shows
	 * the entries in.
	 */
	List<Propriete> proprietes = new ArrayList<Propriete>();

	public int getId() {
		return id;
	}
	public String getInternalId() {
		return internal_id;
	}
	public String getNom() {
		return nom;
	}
	public String getDescription() {
		return description;
	}
	public String getImage() {
		// The stored file name gets the plantes/ folder prefix, e.g. "x.jpg" gives
		// "plantes/x.jpg"; if image was never set the result is "plantes/null".
		return "plantes/"+image;
	}
	public String getThumbImage() {
		// Same file under the thumbnail subfolder, e.g. "x.jpg" gives "plantes/min/x.jpg".
		return "plantes/min/"+image;
	}
	public boolean isFemmeEnceinte() {
		return femmeEnceinte;
	}
	public boolean isApres7ans() {
		return apres7ans;
	}
	public boolean isApres12ans() {
		return apres12ans;
	}
	public String getNomLatin() {
		return nomLatin;
	}
	public String getPartieUtilisee() {
		return partieUtilisee;
	}
	public String getIndications() {
		return indications;
	}
	public String getHistoire() {
		return histoire;
	}
	public String getConseilUtilisation() {
		return conseilUtilisation;
	}
	public String getBonConseil() {
		return bonConseil;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setNomLatin(String nomLatin) {
		this.nomLatin = nomLatin;
	}
	public void setFemmeEnceinte(boolean femmeEnceinte) {
		this.femmeEnceinte = femmeEnceinte;
	}
	public void setApres7ans(boolean apres7ans) {
		this.apres7ans = apres7ans;
	}
	public void setApres12ans(boolean apres12ans) {
		this.apres12ans = apres12ans;
	}
	public void setPartieUtilisee(String partieUtilisee) {
		this.partieUtilisee = partieUtilisee;
	}
	public void setIndications(String indications) {
		this.indications = indications;
	}
	public void setHistoire(String histoire) {
		this.histoire = histoire;
	}
	public void setConseilUtilisation(String conseilUtilisation) {
		this.conseilUtilisation = conseilUtilisation;
	}
	public void setBonConseil(String bonConseil) {
		this.bonConseil = bonConseil;
	}
	public void setInternalId(String internal_id) {
		this.internal_id = internal_id;
	}
	public void setNom(String nom) {
		this.nom = nom;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public void setImage(String image) {
		this.image = image;
	}
	public List<Propriete> getProprietes() {
		return proprietes;
	}
	public void addPropriete(Propriete p) {
		this.proprietes.add(p);
	}
	/**
	 * A null argument sorts before this plant (returns 1). Otherwise String.compareTo on nom is
	 * used, which compares UTF-16 code units case-sensitively, so "aloe" sorts after "Zinnia" ('a'
	 * is 97, 'Z' is 90).
	 */
	@Override
	public int compareTo(Plante another) {
		if(another == null) return 1;
		return this.getNom().compareTo(another.getNom());
	}
	
	/**
	 * Being a non-static inner class, an instance is created as plante.new Propriete(). The
	 * fragments show these entries in list order, not by ordre.
	 */
	public class Propriete {
		int id;
		String titre;
		String texte;
		int ordre;

		public int getId() {
			return id;
		}
		public void setId(int id) {
			this.id = id;
		}
		public String getTitre() {
			return titre;
		}
		public void setTitre(String titre) {
			this.titre = titre;
		}
		public String getTexte() {
			return texte;
		}
		public void setTexte(String texte) {
			this.texte = texte;
		}
		public int getOrdre() {
			return ordre;
		}
		public void setOrdre(int ordre) {
			this.ordre = ordre;
		}
	}
}
