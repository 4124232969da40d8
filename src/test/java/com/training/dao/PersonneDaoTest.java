/*
 * Exercises the personne DAO bean from AppConfig against its seeded data of 14 personnes with
 * known ids, names, postal codes and cities. Each test gets a new context, so creates, updates and
 * deletes are gone by the next test, and counts such as 14 can be asserted directly. Lookups are
 * compared as id lists, so the expected order matters as well as the content.
 */
package com.training.dao;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.training.config.AppConfig;
import com.training.entities.Personne;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

/**
 * Tests du DAO à travers le bean IPersonneDao du contexte AppConfig
 */
class PersonneDaoTest 
{
	/** Le contexte Spring, neuf pour chaque test */
	private AnnotationConfigApplicationContext context;
	
	/** Le DAO des personnes */
	private IPersonneDao personneDao;

	@BeforeEach
	void setUp()
	{
		context = new AnnotationConfigApplicationContext(AppConfig.class);
		personneDao = context.getBean(IPersonneDao.class);
	}

	@AfterEach
	void tearDown()
	{
		context.close();
	}

	/**
	 * Créer une personne hors de la source de données
	 */
	private static Personne nouvellePersonne(Integer id, double poids, double taille)
	{
		// Only id, weight and height vary, which is all the id and body-mass cases need.
		return new Personne(id, "Jean", "Martin", poids, taille, "rue Neuve", "33000", "Bordeaux", "France");
	}

	/**
	 * Les ids des personnes, dans l'ordre
	 */
	private static List<Integer> ids(List<Personne> personnes)
	{
		return personnes.stream().map(Personne::getIdPersonne).collect(Collectors.toList());
	}

	@Test
	void createDonneLIdSuivantEtAjoute()
	{
		// The passed id 3 is not kept: with 14 seeded records the created one gets 15, and seeded
		// personne 3 is left untouched, as the next checks show.
		Personne personne = personneDao.create(nouvellePersonne(3, 70.0, 175.0));
		assertEquals(15, personne.getIdPersonne());
		assertSame(personne, personneDao.findById(15));
		assertEquals("Jacques", personneDao.findById(3).getPrenom());
		assertEquals(15, personneDao.findAll().size());
		// A null id also gets the next number, 16, while a null personne is refused with null.
		assertEquals(16, personneDao.create(nouvellePersonne(null, 70.0, 175.0)).getIdPersonne());
		assertNull(personneDao.create(null));
		
		// Dans une source vide, le premier id est 1
		new ArrayList<>(personneDao.findAll()).forEach(personneDao::delete);
		assertEquals(1, personneDao.create(nouvellePersonne(null, 70.0, 175.0)).getIdPersonne());
	}

	@Test
	void updateRemplaceLaPersonneDeMemeId()
	{
		Personne personne = nouvellePersonne(3, 70.0, 175.0);
		// update returns the very instance given and puts it in place of id 3 without changing the
		// count; an unknown id yields null.
		assertSame(personne, personneDao.update(personne));
		assertSame(personne, personneDao.findById(3));
		assertEquals(14, personneDao.findAll().size());
		assertNull(personneDao.update(nouvellePersonne(99, 70.0, 175.0)));
	}

	@Test
	void deleteSupprimeParId()
	{
		// The argument is a new object that only shares id 3 with the stored one, so the record is
		// found by id; unknown ids and null return false.
		assertTrue(personneDao.delete(nouvellePersonne(3, 70.0, 175.0)));
		assertNull(personneDao.findById(3));
		assertEquals(13, personneDao.findAll().size());
		assertFalse(personneDao.delete(nouvellePersonne(99, 70.0, 175.0)));
		assertFalse(personneDao.delete(null));
	}

	@Test
	void findAllEtFindById()
	{
		assertEquals(14, personneDao.findAll().size());
		assertEquals("Marshall", personneDao.findById(1).getNom());
		assertNull(personneDao.findById(99));
	}

	@Test
	void rechercheParNomIgnoreLaCasse()
	{
		// Upper-case and lower-case queries both match, for example "claire" finds ids 2 and 14.
		assertEquals(List.of(1, 2), ids(personneDao.findByPrenom("JULIEN")));
		assertEquals(List.of(2, 14), ids(personneDao.findByNom("claire")));
		assertEquals(List.of(14), ids(personneDao.findByPrenomNom("anne", "CLAIRE")));
	}

	@Test
	void rechercheParLieu()
	{
		assertEquals(List.of(1, 10), ids(personneDao.findByCodePostal("53000")));
		assertEquals(List.of(6, 13), ids(personneDao.findByVille("rouen")));
	}

	@Test
	void categoriesDeMasseCorporelle()
	{
		// In the seeded data, only id 12 is obese and nobody is thin.
		assertEquals(List.of(12), ids(personneDao.findPersonnesObese()));
		assertEquals(List.of(), ids(personneDao.findPersonnesMaigre()));
		
		// Taille d'un mètre : l'indice vaut le poids, aux bornes de Constants
		for (double poids : new double[] { 16.0, 16.5, 18.5, 29.9, 30.0 })
		{
			// These get ids 15 to 19, one per weight in order, and each has an index equal to its
			// weight.
			personneDao.create(nouvellePersonne(null, poids, 100.0));
		}
		// Only id 16, with index 16.5, is thin, so 16.0 and 18.5 fall outside that range; only id
		// 19, at 30.0, joins 12 as obese, while 29.9 does not.
		assertEquals(List.of(16), ids(personneDao.findPersonnesMaigre()));
		assertEquals(List.of(12, 19), ids(personneDao.findPersonnesObese()));
	}
}
