package app.ui2;

import holders.GroupViews;

/**
 * One camera group of CalcVideoActivity: its views and two mutable flags, both false at first.
 * suppressUpdates stops the suggested bitrate once the user typed one; updatingResult is set
 * while the suggestion itself is written.
 */
public final class ToggleState {
    public final GroupViews views;
    public boolean suppressUpdates;
    public boolean updatingResult;

    public ToggleState(GroupViews jVar) {
        this.views = jVar;
    }
}
