/*
 * In-memory repository over the shared list injected from AppConfig. create numbers new entries
 * from getMaxId, update replaces entries by id, delete finds the stored instance with findById and
 * then removes it. The finder methods stream the list into new lists, matching strings
 * case-insensitively.
 */
package com.training.dao;

import com.training.entities.Personne;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class PersonneDao implements IPersonneDao
{
	/**
	 * Filled by Spring with the personnesListDataSource list; every method reads or changes this
	 * one instance.
	 */
	@Autowired
	private List<Personne> personnesListDataSource;

	@Override
	public Personne create(Personne person) 
	{
		// A null argument returns null and leaves the list untouched.
		if(person != null) 
		{
			// Any id already set on the argument is overwritten.
			person.setIdPersonne(getMaxId() + 1);
			
			// ArrayList.add always returns true, so for the configured list this branch is not
			// taken.
			if(!personnesListDataSource.add(person))
			{
				person = null;
			}
		}
		return person;
	}
	
	/**
	 * Scans for the highest id, returning 0 for an empty list so the first created id is 1. Ids
	 * can be reused: after deleting id 14 from the seed data, the next create gets 14 again. An
	 * entry with a null id fails on unboxing.
	 */
	public Integer getMaxId() 
	{
		Integer maxId = 0;
		Personne person;
		
		for (int i = 0; i < personnesListDataSource.size(); i++)
		{
			person = personnesListDataSource.get(i);
			if(person.getIdPersonne() > maxId) 
			{
				maxId = person.getIdPersonne();
			}
		}
		return maxId;
	}

	@Override
	public Personne update(Personne person) 
	{
		Personne personToReturn = null;
		if(person != null) 
		{
			// The loop does not stop at the first match, so every entry with the same id is
			// replaced; it returns the argument if any matched, otherwise null. A null id on the
			// argument throws.
			for(int i =0; i<personnesListDataSource.size(); i++) 
			{
				Personne userFromList = personnesListDataSource.get(i);
				if(person.getIdPersonne()
						.equals(userFromList.getIdPersonne()))
				{
					personnesListDataSource.set(i, person);
					personToReturn = person;
				}
				
			}
		}
		
		return personToReturn;
	}

	@Override
	public boolean delete(Personne person) 
	
	{
		boolean isOk = false;
		if(person != null) 
		{
			// Looking up by id removes the stored instance even when the argument is a different
			// object carrying the same id.
			Personne tempPersonne = findById(person.getIdPersonne());
			if(tempPersonne != null)
			{
				isOk = personnesListDataSource.remove(tempPersonne);
			}
			
		}
		return isOk;
	}

	@Override
	public List<Personne> findAll() 
	
	{
		// Returns the live backing list, so changes made by the caller change the stored data.
		return personnesListDataSource;
	}

	/**
	 * Returns the first entry in list order whose id equals the argument, or null when none does.
	 */
	@Override
	public Personne findById(Integer id)
	{
		Personne personReturn = null;
		List<Personne> myPersons = 
				personnesListDataSource
				.stream()
				.filter(person -> person.getIdPersonne().equals(id))
				.collect(Collectors.toList());
		
		if(myPersons != null 
				&& !myPersons.isEmpty())
		{
			personReturn = myPersons.get(0);
		}
		
		return personReturn;
	}

	@Override
	public List<Personne> findByPrenom(String prenom)
	{
		// equalsIgnoreCase returns false for a null argument, so a null prenom yields an empty
		// list.
		return personnesListDataSource
				.stream()
				.filter(person -> person.getPrenom().equalsIgnoreCase(prenom))
				.collect(Collectors.toList());
	}

	@Override
	public List<Personne> findByNom(String nom) 
	{
		return personnesListDataSource
				.stream()
				.filter(person -> person.getNom().equalsIgnoreCase(nom))
				.collect(Collectors.toList());
	}

	@Override
	public List<Personne> findByPrenomNom(String prenom, String nom) 
	{
		// An entry must match both filters; prenom "julien" with nom "CLAIRE" matches only id 2 in
		// the seed data.
		return personnesListDataSource
				.stream()
				.filter(person -> person.getPrenom().equalsIgnoreCase(prenom))
				.filter(person -> person.getNom().equalsIgnoreCase(nom))
				.collect(Collectors.toList());
	}

	

	@Override
	public List<Personne> findByCodePostal(String codePostal)
	{
		return personnesListDataSource
				.stream()
				.filter(person -> person.getCodePostal().equalsIgnoreCase(codePostal))
				.collect(Collectors.toList());
	}

	@Override
	public List<Personne> findByVille(String ville)
	{
		return personnesListDataSource
				.stream()
				.filter(person -> person.getVille().equalsIgnoreCase(ville))
				.collect(Collectors.toList());
	}



	@Override
	public List<Personne> findPersonnesObese() 
	{
		// Results keep list order and come back as a new list, so changing them leaves the store
		// unchanged.
		return personnesListDataSource
				.stream()
				.filter(Personne::isObese)
				.collect(Collectors.toList());
	}

	@Override
	public List<Personne> findPersonnesMaigre() 
	{
		return personnesListDataSource
				.stream()
				.filter(Personne::isMaigre)
				.collect(Collectors.toList());
	}

	@Override
	public void simulateThrowException() 
	{
		// Always throws; the aspect's AfterThrowing advice logs it before it reaches the caller.
		throw new NullPointerException("Throwing NullPointerException");
	}
	
}
