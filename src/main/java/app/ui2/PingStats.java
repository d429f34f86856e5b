/*
 * Immutable value holder for a ping summary. The no-argument constructor gives the starting state:
 * zero sent, zero received and no timings. Readers must therefore treat the three times as
 * possibly null, not as zero.
 */
package app.ui2;

/**
 * Summary of a console ping run: requests sent, replies received and the reply times in ms (null
 * until a timed reply arrives).
 */
public final class PingStats {
    public final int sent;
    public final int received;
    public final Double minTimeMs;
    public final Double maxTimeMs;
    public final Double avgTimeMs;

    public PingStats() {
        this(0, 0, null, null, null);
    }

    public PingStats(int sent, int received, Double minTimeMs, Double maxTimeMs, Double avgTimeMs) {
        this.sent = sent;
        this.received = received;
        this.minTimeMs = minTimeMs;
        this.maxTimeMs = maxTimeMs;
        this.avgTimeMs = avgTimeMs;
    }
}
