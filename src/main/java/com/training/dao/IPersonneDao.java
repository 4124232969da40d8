package com.training.dao;

import com.training.entities.Personne;

import java.util.List;

/**
 * Interface métier des fonctionnalités liés à
 * à la gestion des personnes
 */
public interface IPersonneDao 
{
	/**
	 * Ajouter une Personne
	 * @param person : objet de type Personne
	 * @return
	 */
	Personne create(Personne person);
	
	/**
	 * Mettre à jour une Personne
	 * @param person : objet de type Personne
	 * @return
	 */
	Personne update(Personne person);
	
	/**
	 * Supprimer une Personne
	 * @param person : objet de type Personne
	 * @return
	 */
	boolean delete(Personne person);

	/**
	 * Retourner toutes les Personnes de la source de données
	 * @return
	 */
	List<Personne> findAll();

	/**
	 * Retourner l'utilisateur selon son Id
	 * @param id : Id de la personne
	 * @return
	 */
	Personne findById(Integer id);
	
	/**
	 * Retourner les Personnes selon leur prénom
	 * @param prenom : prénom de Personne
	 * @return
	 */
	List<Personne> findByPrenom(String prenom);
	
	/**
	 * Retourner les Personnes selon leur nom
	 * @param nom : nom de Personne
	 * @return
	 */
	List<Personne> findByNom(String nom);
	
	/**
	 * Retourner les Personnes selon leur prénom et nom
	 * @param prenom ::prénom de Personne
	 * @param nom : nom de Personne
	 * @return
	 */
	List<Personne> findByPrenomNom(String prenom, String nom);
	
	/**
	 * Retourner les Personnes selon leur code postal
	 * @param codePostal : code postal de Personne
	 * @return
	 */
	List<Personne> findByCodePostal(String codePostal);
	
	/**
	 * Retourner les Personnes selon leur ville
	 * @param ville : ville de Personne
	 * @return
	 */
	List<Personne> findByVille(String ville);
	
	/**
	 * Retourner les Personnes obèse
	 * @return
	 */
	List<Personne> findPersonnesObese();

	/**
	 * Retourner les Personnes maigre
	 * @return
	 */
	List<Personne> findPersonnesMaigre();
	
	/**
	 * Lancer l'exception null pointer
	 */
	public void simulateThrowException();
	
}
