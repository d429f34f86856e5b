/*
 * Holds the report form's views as plain mutable fields typed only as View, so callers cast each
 * one to its widget type before use.
 */
package n;

import android.view.View;

/**
 * View binding of fragment_report (ReportFragment): the back and send buttons, the four reason
 * check boxes and the comments field.
 */
public final class FormBinding {
    public View btnBackReport;
    public View btnSubmitReport;
    public View cbReasonHarassment;
    public View cbReasonOther;
    public View cbReasonScam;
    public View cbReasonSpam;
    public View etReportComments;
}
