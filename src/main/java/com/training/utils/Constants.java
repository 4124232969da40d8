package com.training.utils;

/**
 * Constantes globales de l'application
 */
public class Constants {
	/** Séparateur de fichier CSV */
	public static String CSV_SEPARATOR = ";";
	
	/** Limite inférieure de la catégorie Maigre */
	public static double LIMITE_INF_MAIGRE = 16.5;
	
	/** Limite supérieure de la catégorie Maigre */
	public static double LIMITE_SUP_MAIGRE = 18.5;
	
	/** Limite inférieure de la catégorie Surpoids */
	public static double LIMITE_INF_SURPOIDS = 25.0;
	
	/** Limite supérieure de la catégorie Surpoids */
	public static double LIMITE_SUP_SURPOIDS = 30.0;
}
