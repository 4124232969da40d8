package com.training.main;

import com.training.config.AppConfig;
import com.training.dao.IPersonneDao;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.context.support.AbstractApplicationContext;

public class MainApp 
{
	/** L'objet Log */
	private static final Log log = LogFactory.getLog(MainApp.class);
	
	/**
	 * Le main programme
	 * @param args
	 */
	public static void main(String[] args) 
	{
		testLoggingAspect();
	}
	
	/**
	 * Programme de demonstration de la programmation orientée aspects
	 */
	public static void testLoggingAspect() 
	{
		  //On configure l'application context à partir de la classe AppConfig
		   try(AbstractApplicationContext context = new AnnotationConfigApplicationContext(AppConfig.class))
		   {
		      //On demande au conteneur Spring de creer pour nous un objet de type PersonneDao
		        IPersonneDao personneDao = context.getBean(IPersonneDao.class);
		      
		        // Results are discarded, since each call only serves to trigger the logging
		        // advice.
		        personneDao.findAll();
		      
	            personneDao.findById(1);
	   	      
	            personneDao.findById(2);
		      
		      	personneDao.findByCodePostal("75000");

		      	personneDao.findByVille("Paris");

		   	  	personneDao.findPersonnesObese();

		   	  	personneDao.findPersonnesMaigre();
		   	  	
		   	  	// The NullPointerException is logged by the aspect, then caught below. The
		   	  	// try-with-resources block closes the context either way.
		   	  	personneDao.simulateThrowException();
		   }
		   catch(Exception e)
		   {
			   log.error("Erreur lors de l'execution de la methode, Exception : "+  e);
		   }
	}

}
