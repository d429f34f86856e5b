/*
 * An immutable holder of five tax fields. They are stored exactly as passed, with no format
 * checks, so nulls and empty strings are kept.
 */
package app.ui2;

/** The client's tax data printed on a quote's PDF. */
public final class ClientInfo {
    public final String rfc;
    public final String razonSocial;
    public final String regimenFiscal;
    public final String codigoPostal;
    public final String usoCfdi;

    /**
     * All five parameters are Strings in a row, so swapped arguments compile silently.
     */
    public ClientInfo(String rfc, String razonSocial, String regimenFiscal, String codigoPostal, String usoCfdi) {
        this.rfc = rfc;
        this.razonSocial = razonSocial;
        this.regimenFiscal = regimenFiscal;
        this.codigoPostal = codigoPostal;
        this.usoCfdi = usoCfdi;
    }
}
