/*
 * slf4j logger factory that hands out one LoggerAdapter per name, with every adapter sharing this
 * factory's single event queue.
 */
package ch;

import org.slf4j.Logger;
import org.slf4j.ILoggerFactory;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;

public final class LoggerFactoryImpl implements ILoggerFactory {
    public volatile boolean nopMode;

    public final ConcurrentHashMap loggers;

    public final LinkedBlockingQueue eventQueue;

    public LoggerFactoryImpl() {
        nopMode = false;
        this.loggers = new ConcurrentHashMap();
        this.eventQueue = new LinkedBlockingQueue();
    }

    /**
     * Synchronized so that two threads asking for the same new name get one adapter; nopMode is
     * copied at creation, so later changes leave existing adapters unchanged.
     */
    @Override
    public final synchronized Logger getLogger(String name) {
        LoggerAdapter adapter = (LoggerAdapter) this.loggers.get(name);
        if (adapter == null) {
            adapter = new LoggerAdapter(name, this.eventQueue, this.nopMode);
            this.loggers.put(name, adapter);
        }
        return adapter;
    }
}
