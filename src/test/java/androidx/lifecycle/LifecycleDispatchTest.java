package androidx.lifecycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The lifecycle dispatcher copy (DispatcherActivityCallback, t0_2) injects the report fragment into
 * each created activity, so a plain activity's own LifecycleRegistry follows its lifecycle.
 */
@RunWith(RobolectricTestRunner.class)
public class LifecycleDispatchTest {

    public static class PlainOwnerActivity extends Activity implements LifecycleOwner {
        final LifecycleRegistry registry = new LifecycleRegistry(this);

        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }

    @Test
    public void createdActivityLifecycleReachesItsRegistry() {
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new DispatcherActivityCallback());

        PlainOwnerActivity activity = Robolectric.buildActivity(PlainOwnerActivity.class).setup().get();

        assertNotNull(activity.getFragmentManager()
                .findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag"));
        assertEquals(Lifecycle.State.RESUMED, activity.registry.getCurrentState());
    }
}
