/*
 * Lazily resolved slf4j logger whose overridden level checks and error call all go through
 * getDelegate. getDelegate returns the assigned delegate once one is set. Otherwise it returns the
 * shared NOP logger when nopMode was chosen at construction. Otherwise it returns an
 * EventRecordingLogger, built on first use, that records calls as events into the queue passed in.
 * The name, queue and mode are fixed at construction. hasLogMethod reflects on the current
 * delegate once and caches whether it has a public log(LoggingEvent) method.
 */
package ch;

import org.slf4j.Logger;
import org.slf4j.event.EventRecordingLogger;
import org.slf4j.event.Level;
import org.slf4j.helpers.NOPLogger;
import org.slf4j.helpers.SubstituteLogger;
import org.slf4j.event.LoggingEvent;
import java.lang.reflect.Method;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Named logger that forwards every call to a delegate resolved by getDelegate (slf4j's
 * SubstituteLogger, which this copies, does the forwarding). Equality and hash use only the name.
 */
public final class LoggerAdapter extends SubstituteLogger {
    /**
     * Volatile, so a delegate assigned on another thread is seen by the next getDelegate call.
     */
    public volatile Logger delegate;
    /**
     * Tri-state cache for hasLogMethod: null means not looked up yet, TRUE or FALSE means the
     * lookup already ran.
     */
    public Boolean logMethodFound;
    public Method logMethod;
    /**
     * Created once by getDelegate and reused after that, so events keep going to the same
     * recorder.
     */
    public EventRecordingLogger eventLogger;
    public final String name;
    public final Queue eventQueue;
    public final boolean nopMode;

    public LoggerAdapter(final String name, final LinkedBlockingQueue queue, final boolean nopMode) {
        super(name, queue, nopMode);
        this.name = name;
        this.eventQueue = queue;
        this.nopMode = nopMode;
    }

    @Override
    public final boolean isTraceEnabled() {
        return getDelegate().isTraceEnabled();
    }

    @Override
    public final boolean isErrorEnabled() {
        return getDelegate().isErrorEnabled();
    }

    @Override
    public final void error(String text) {
        getDelegate().error(text);
    }

    /**
     * i is an slf4j int level code, for example 20 for INFO, converted through Level.intToLevel
     * before asking the delegate.
     */
    public final boolean isEnabledFor(final int i) {
        return getDelegate().isEnabledForLevel(Level.intToLevel(i));
    }

    @Override
    public final boolean equals(final Object some_object) {
        // Two adapters are equal when they have the same runtime class and the same name, even if
        // their queues or modes differ.
        boolean answer = this == some_object;
        if (!(answer)) {
            if (some_object != null) {
                if (this.getClass() == some_object.getClass()) {
                    final LoggerAdapter adapter = (LoggerAdapter) some_object;
                    // The double negation reduces to the names being equal.
                    if (!(!this.name.equals(adapter.name))) {
                        answer = true;
                    }
                }
            }
        }
        return answer;
    }

    public final Logger getDelegate() {
        if (this.delegate != null) {
            return this.delegate;
        }
        // nopMode only matters while no delegate is set; once a delegate is assigned it wins.
        if (this.nopMode) {
            return NOPLogger.NOP_LOGGER;
        }
        if (this.eventLogger == null) {
            final Queue queue = this.eventQueue;
            final EventRecordingLogger event_logger = new EventRecordingLogger(this, queue);
            this.eventLogger = event_logger;
        }
        return this.eventLogger;
    }

    public final boolean hasLogMethod() {
        // After the first call the cached answer is returned without reflecting again.
        Boolean found = this.logMethodFound;
        if (found != null) {
            return found;
        }
        try {
            // getMethod also finds inherited public methods, and it reads the delegate field
            // directly rather than going through getDelegate.
            this.logMethod = this.delegate.getClass().getMethod("log", LoggingEvent.class);
            this.logMethodFound = Boolean.TRUE;
        } catch (NoSuchMethodException e) {
            this.logMethodFound = Boolean.FALSE;
        }
        return this.logMethodFound;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    /**
     * Uses only the name, the same field equals compares, so equal adapters always hash alike.
     */
    @Override
    public final int hashCode() {
        return this.name.hashCode();
    }

    @Override
    public final boolean isDebugEnabled() {
        return getDelegate().isDebugEnabled();
    }

    @Override
    public final boolean isInfoEnabled() {
        return getDelegate().isInfoEnabled();
    }

    @Override
    public final boolean isWarnEnabled() {
        return getDelegate().isWarnEnabled();
    }
}
