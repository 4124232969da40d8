/*
 * Checks the lines LoggerAspect writes when DAO methods are called on the bean taken from a fresh
 * AppConfig context. Each test attaches an in-memory logback appender to that aspect's logger,
 * makes one call, and compares the captured formatted messages in order. setUp and tearDown must
 * stay paired so the shared logger never keeps an appender from an earlier test.
 */
package com.training.aop.aspects;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.training.config.AppConfig;
import com.training.dao.IPersonneDao;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

import ch.qos.logback.classic.Logger;
import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.core.read.ListAppender;

/**
 * Tests des lignes de LoggerAspect pour les appels faits à travers le proxy Spring
 */
class LoggerAspectTest 
{
	/** Le contexte Spring */
	private AnnotationConfigApplicationContext context;
	
	/** Le DAO des personnes */
	private IPersonneDao personneDao;
	
	/** Le Logger de LoggerAspect */
	private final Logger logger = (Logger) LoggerFactory.getLogger(LoggerAspect.class);
	
	/** Les lignes écrites par LoggerAspect */
	private final ListAppender<ILoggingEvent> appender = new ListAppender<>();

	@BeforeEach
	void setUp()
	{
		// The context is built before the appender is attached, so lines logged while beans are
		// created are not captured and the list holds only the test's own call.
		context = new AnnotationConfigApplicationContext(AppConfig.class);
		personneDao = context.getBean(IPersonneDao.class);
		// A logback appender that has not been started drops every event, so it is started before
		// being attached.
		appender.start();
		logger.addAppender(appender);
	}

	@AfterEach
	void tearDown()
	{
		// The logger lives for the whole process, so detaching it here stops appenders from piling
		// up across tests.
		logger.detachAppender(appender);
		context.close();
	}

	/**
	 * Les messages écrits, dans l'ordre
	 */
	private List<String> messages()
	{
		return appender.list.stream().map(ILoggingEvent::getFormattedMessage).collect(Collectors.toList());
	}

	@Test
	void unAppelEstJournalise()
	{
		personneDao.findById(1);
		
		List<String> messages = messages();
		String signature = "Personne com.training.dao.IPersonneDao.findById(Integer)";
		// A successful call yields four lines: before, after-returning with the result's toString,
		// after, and the timing line last.
		assertEquals(4, messages.size());
		assertEquals("Advice Before Class : " + signature + " : Logging before method", messages.get(0));
		assertTrue(messages.get(1).startsWith("Advice AfterReturning Class : " + signature + " , result : "));
		assertTrue(messages.get(1).contains("idPersonne=1, prenom=Julien, nom=Marshall"));
		assertEquals("Advice After Class : " + signature + " : Logging before method", messages.get(2));
		// \Q and \E quote the signature, whose dots and parentheses are regex metacharacters,
		// while \d+ accepts any duration.
		assertTrue(messages.get(3).matches("\\Q" + signature + "\\E executed in \\d+ms"));
	}

	@Test
	void uneExceptionEstJournaliseePuisTransmise()
	{
		NullPointerException exception = assertThrows(NullPointerException.class, personneDao::simulateThrowException);
		assertEquals("Throwing NullPointerException", exception.getMessage());
		
		List<String> messages = messages();
		String signature = "void com.training.dao.IPersonneDao.simulateThrowException()";
		// Exactly three lines are written: the exception reaches the caller with its message
		// unchanged, and no timing line appears for the failed call.
		assertEquals(List.of(
				"Advice Before Class : " + signature + " : Logging before method",
				"Advice AfterThrowing  Class : " + signature + " , Exception Catched in Aspect : Throwing NullPointerException",
				"Advice After Class : " + signature + " : Logging before method"), messages);
	}
}
