package app.ui2;

/** Told how many plan lines, texts and annotations the plan selection holds, and whether it was cut short. */
public interface PlanSelectionListener {
    void onCounts(int lines, int texts, int annotations, Boolean truncated);
}
