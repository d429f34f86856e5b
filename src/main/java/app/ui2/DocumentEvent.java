package app.ui2;

/** One row of the DWG plans library grid: a month header (HeaderItem) or a plan (DocumentHolder). */
public abstract class DocumentEvent {
}
