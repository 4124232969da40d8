package com.training.entities;

import com.training.utils.Constants;

/**
 * Entité Personne de la source de données
 */
public class Personne 
{
	/** Id de la personne */
	private Integer idPersonne;
	
	/** Prénom de la personne */
	private String prenom;
	
	/** Nom de la personne */
	private String nom;
	
	/** Poids de la personne en kg */
	private double poids;
	
	/** Taille de la personne en cm */
	private double taille;
	
	/** Adresse de la personne */
	private String adresse;
	
	/** Code postal de la personne */
	private String codePostal;
	
	/** Ville de la personne */
	private String ville;
	
	/** Pays de la personne */
	private String pays;

	/**
	 * Constructeur de Personne
	 * @param idPersonne : Id de la personne
	 * @param prenom : prénom de la personne
	 * @param nom : nom de la personne
	 * @param poids : poids en kg
	 * @param taille : taille en cm
	 * @param adresse : adresse de la personne
	 * @param codePostal : code postal de la personne
	 * @param ville : ville de la personne
	 * @param pays : pays de la personne
	 */
	public Personne(Integer idPersonne, String prenom, String nom, double poids, double taille, String adresse,
			String codePostal, String ville, String pays)
	{
		// Nothing is checked here. A taille of 0 makes calculerImc return Infinity, or NaN if
		// poids is also 0, rather than throwing.
		this.idPersonne = idPersonne;
		this.prenom = prenom;
		this.nom = nom;
		this.poids = poids;
		this.taille = taille;
		this.adresse = adresse;
		this.codePostal = codePostal;
		this.ville = ville;
		this.pays = pays;
	}

	public Integer getIdPersonne()
	{
		return idPersonne;
	}

	public void setIdPersonne(Integer idPersonne)
	{
		this.idPersonne = idPersonne;
	}

	public String getPrenom()
	{
		return prenom;
	}

	public String getNom()
	{
		return nom;
	}

	public String getCodePostal()
	{
		return codePostal;
	}

	public String getVille()
	{
		return ville;
	}

	/**
	 * Calculer l'indice de masse corporelle : poids / (taille en m)²
	 * @return
	 */
	private double calculerImc()
	{
		// Converts centimetres to metres, for example 175 cm gives 1.75 m.
		double tailleEnMetres = taille / 100;
		// Example: 70 kg at 1.75 m gives 70 / 3.0625, about 22.86.
		return poids / (tailleEnMetres * tailleEnMetres);
	}

	/**
	 * La personne est-elle obèse
	 * @return
	 */
	public boolean isObese()
	{
		// Inclusive: an index exactly equal to LIMITE_SUP_SURPOIDS counts as obese. A NaN index
		// never does.
		return calculerImc() >= Constants.LIMITE_SUP_SURPOIDS;
	}

	/**
	 * La personne est-elle maigre
	 * @return
	 */
	public boolean isMaigre()
	{
		double imc = calculerImc();
		// Half-open range: the lower bound is included and the upper bound is excluded. The index
		// is computed once for both tests.
		return imc >= Constants.LIMITE_INF_MAIGRE && imc < Constants.LIMITE_SUP_MAIGRE;
	}

	@Override
	public String toString()
	{
		// LoggerAspectTest expects the text "idPersonne=1, prenom=Julien, nom=Marshall", so keep
		// this field order.
		return "Personne [idPersonne=" + idPersonne + ", prenom=" + prenom + ", nom=" + nom + ", poids=" + poids
				+ ", taille=" + taille + ", adresse=" + adresse + ", codePostal=" + codePostal + ", ville=" + ville
				+ ", pays=" + pays + "]";
	}
}
