/*
 * Runs the demo main and checks, through a logback appender on the "com.training" logger, that it
 * logs seven timed calls and ends with the aspect's failure lines followed by main's own error
 * line.
 */
package com.training.main;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.slf4j.LoggerFactory;

import ch.qos.logback.classic.Logger;
import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.core.read.ListAppender;

/**
 * Test du programme de demonstration
 */
class MainAppTest 
{
	@Test
	void mainJournaliseChaqueAppelPuisLErreur()
	{
		// Events from loggers below com.training, such as the aspect's, reach this parent logger
		// through logback's default additivity.
		Logger logger = (Logger) LoggerFactory.getLogger("com.training");
		ListAppender<ILoggingEvent> appender = new ListAppender<>();
		appender.start();
		logger.addAppender(appender);
		try
		{
			MainApp.main(new String[0]);
		}
		finally
		{
			// Detaching in finally keeps the shared logger clean even if main throws.
			logger.detachAppender(appender);
		}
		
		List<String> messages = appender.list.stream().map(ILoggingEvent::getFormattedMessage).collect(Collectors.toList());
		assertEquals(7, messages.stream().filter(message -> message.contains(" executed in ")).count());
		// The aspect logs the exception first, then the after advice runs, and then main catches
		// the exception and logs it, so the run completes without throwing.
		assertEquals(List.of(
				"Advice AfterThrowing  Class : void com.training.dao.IPersonneDao.simulateThrowException() , Exception Catched in Aspect : Throwing NullPointerException",
				"Advice After Class : void com.training.dao.IPersonneDao.simulateThrowException() : Logging before method",
				"Erreur lors de l'execution de la methode, Exception : java.lang.NullPointerException: Throwing NullPointerException"),
				messages.subList(messages.size() - 3, messages.size()));
	}
}
