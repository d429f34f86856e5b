package app.ui2;

/** One row of the PDF list: a month Header or a Documento. */
public abstract class DocumentItem {
}
