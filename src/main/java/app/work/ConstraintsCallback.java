/*
 * Receives the work specs WorkConstraintsTracker reports as runnable or blocked.
 */
package app.work;

import java.util.ArrayList;
import java.util.List;

public interface ConstraintsCallback {
    void onConstrained(ArrayList workSpecs);

    void onUnconstrained(List workSpecs);
}
