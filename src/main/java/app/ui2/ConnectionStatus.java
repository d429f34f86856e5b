package app.ui2;

/**
 * Result of a cable check: link and network (SignalSpeedInfo), link without network
 * (NoSignalConnection), no link (NoLink) or no adapter (NoAdapter).
 */
public abstract class ConnectionStatus {
}
