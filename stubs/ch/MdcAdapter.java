// slf4j's basic MDC adapter (org.slf4j.helpers.BasicMDCAdapter) under the name the library copies in ch use.
package ch;

public final class MdcAdapter extends org.slf4j.helpers.BasicMDCAdapter {
}
