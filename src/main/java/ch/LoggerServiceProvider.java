package ch;

import org.slf4j.ILoggerFactory;
import org.slf4j.IMarkerFactory;
import org.slf4j.helpers.BasicMarkerFactory;
import org.slf4j.helpers.NOPMDCAdapter;
import org.slf4j.spi.MDCAdapter;
import org.slf4j.spi.SLF4JServiceProvider;
import java.util.concurrent.ConcurrentHashMap;
import r7.DefaultFactory;

public final class LoggerServiceProvider implements SLF4JServiceProvider {
    /**
     * Read again by getLoggerFactory and getRequestedApiVersion to pick their branch.
     */
    public final int variant;
    public final ILoggerFactory delegate;
    public final IMarkerFactory markerFactory = new BasicMarkerFactory();
    public final MDCAdapter mdcAdapter;

    public LoggerServiceProvider(int variant) {
        this.variant = variant;
        switch (variant) {
            case 1:
                this.delegate = new LoggerFactoryImpl();
                new ConcurrentHashMap<>();
                new ThreadLocal<>();
                this.mdcAdapter = new org.slf4j.helpers.BasicMDCAdapter();
                return;
            default:
                this.delegate = new DefaultFactory(14);
                new ConcurrentHashMap<>();
                this.mdcAdapter = new NOPMDCAdapter();
                return;
        }
    }

    @Override
    public final ILoggerFactory getLoggerFactory() {
        // Variant 0 hands back the delegate as the DefaultFactory built by the constructor's
        // default branch. Every other variant casts it to LoggerFactoryImpl.
        switch (this.variant) {
            case 0:
                return (DefaultFactory) this.delegate;
            default:
                return (LoggerFactoryImpl) this.delegate;
        }
    }

    @Override
    public final IMarkerFactory getMarkerFactory() {
        return this.markerFactory;
    }

    @Override
    public final MDCAdapter getMDCAdapter() {
        return this.mdcAdapter;
    }

    /** Everything is built in the constructor. */
    @Override
    public final void initialize() {
    }

    @Override
    public final String getRequestedApiVersion() {
        // Only variant 0 reports an API version string; any other variant throws
        // UnsupportedOperationException.
        switch (this.variant) {
            case 0:
                return "2.0.99";
            default:
                throw new UnsupportedOperationException();
        }
    }
}
