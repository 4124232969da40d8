/*
 * Logs every method execution on beans in the com.training.dao package through Spring AOP proxies.
 * The around advice times each call, and the other four advice methods log entry, completion, the
 * returned value or a thrown exception. The advice fires only when a call goes through the proxy,
 * so a DAO method calling another method of the same bean is logged once.
 */
package com.training.aop.aspects;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.After;
import org.aspectj.lang.annotation.AfterReturning;
import org.aspectj.lang.annotation.AfterThrowing;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Aspect
@Component
public class LoggerAspect
{
	/** L'objet Logger */
    private static final Logger log = LoggerFactory.getLogger(LoggerAspect.class);

    /**
     * The pointcut matches any method, with any return type and arguments, of types directly in
     * com.training.dao; subpackages are not matched.
     */
    @Around("execution(* com.training.dao.*.*(..))")
    public Object logExecutionTime(ProceedingJoinPoint joinPoint) throws Throwable 
    {
        long startTime = System.currentTimeMillis();

        // If the target throws, the exception propagates unchanged and the timing line below is
        // not logged.
        Object proceed = joinPoint.proceed();

        long endTime = System.currentTimeMillis();
        // Logged at debug level, so it shows only when the logger allows debug; start 1000 and end
        // 1003 would log 3ms.
        log.debug(joinPoint.getSignature() + " executed in " + (endTime - startTime) + "ms");

        return proceed;
    }

    @Before("execution(* com.training.dao.*.*(..))")
    public void logBeforeMethods(JoinPoint joinPoint)
    {
        log.info("Advice Before Class : " + joinPoint.getSignature() + " : Logging before method");
    }

    @After("execution(* com.training.dao.*.*(..))")
    public void logAfterMethods(JoinPoint joinPoint)
    {
        log.info("Advice After Class : " + joinPoint.getSignature() + " : Logging before method");
    }

    /**
     * Runs only when the call completes normally, binding the return value; a void method logs
     * null.
     */
    @AfterReturning(pointcut = "execution(* com.training.dao.*.*(..))", returning = "result")
    public void afterReturningAdvice(JoinPoint joinPoint, Object result)
    {
        log.info("Advice AfterReturning Class : " + joinPoint.getSignature() + " , result : " + result);
    }
    
    /**
     * Binding ex as Exception limits this advice to Exception subclasses; the exception still
     * reaches the caller after logging.
     */
    @AfterThrowing(pointcut = "execution(* com.training.dao.*.*(..))", throwing = "ex")
    public void afterThrowingAdvice(JoinPoint joinPoint, Exception ex)
    {
        log.error("Advice AfterThrowing  Class : " + joinPoint.getSignature() + " , Exception Catched in Aspect : " + ex.getMessage());
    }
}
