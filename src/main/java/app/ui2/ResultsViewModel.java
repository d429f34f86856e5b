/*
 * ViewModel with a single results field: an androidx.lifecycle.f0_2 created with a new empty
 * ArrayList for each instance.
 */
package app.ui2;

import java.util.ArrayList;

public final class ResultsViewModel extends androidx.lifecycle.ViewModel {

    public final androidx.lifecycle.f0_2 results = new androidx.lifecycle.f0_2(new ArrayList());
}
