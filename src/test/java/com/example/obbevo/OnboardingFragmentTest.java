package com.example.obbevo;

import static com.example.obbevo.VisorPlanosDwgActivityTest.click;
import static org.junit.Assert.assertEquals;

import androidx.viewpager2.widget.ViewPager2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J6: signed out, the app starts on the three onboarding pages, and "Saltar" leads to sign-in. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingFragmentTest {

    @Test
    public void signedOutStartsOnboardingAndSkipLeadsToLogin() {
        MainActivity activity = MainActivityTest.startMainActivity();
        assertEquals(R.id.OnboardingFragment, activity.getNavController().getCurrentDestination().getId());
        ViewPager2 pages = activity.findViewById(R.id.viewPagerOnboarding);
        assertEquals(3, pages.getAdapter().getItemCount());

        click(activity, R.id.btnSkipOnboarding);
        assertEquals(R.id.LoginFragment, activity.getNavController().getCurrentDestination().getId());
    }
}
