package ui;

/** The sheet drawn under a note page: plain, ruled like a notebook, or squared. */
public enum PaperBackground {
    BLANCA, LIBRETA, CUADRICULADA
}
