package ch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.slf4j.Logger;
import org.slf4j.event.SubstituteLoggingEvent;

/** Loggers handed out before slf4j is bound keep their calls as events, through slf4j's own classes. */
public class LoggerFactoryImplTest {
    @Test
    public void loggerRecordsCallsUntilBound() {
        LoggerFactoryImpl factory = new LoggerFactoryImpl();
        Logger logger = factory.getLogger("obbevo");
        assertSame(logger, factory.getLogger("obbevo"));

        logger.error("boom");
        logger.info("hello {}", "world");

        assertEquals(2, factory.eventQueue.size());
        SubstituteLoggingEvent first = (SubstituteLoggingEvent) factory.eventQueue.peek();
        assertEquals("boom", first.getMessage());
        assertEquals("obbevo", first.getLoggerName());
    }
}
