package c3;

/**
 * The quote screen's layout debounce task (CotizacionFragment hands it to LayoutDebounceListener as
 * a lambda, the listener posts it on its Handler).
 */
public interface a_2 extends Runnable {
}
