/*
 * Holds the image, background image, title and description views of one onboarding page, looked up
 * once from the page view.
 */
package app.ui2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.obbevo.R;

public final class OnboardingViewHolder extends e3.h1_2 {

    public final ImageView image;
    public final ImageView backgroundImage;
    public final TextView title;
    public final TextView description;

    public OnboardingViewHolder(View view) {
        super(view);

        // Each lookup yields null if the id is absent from the inflated layout.
        this.image = view.findViewById(R.id.ivOnboarding);
        this.backgroundImage = view.findViewById(R.id.ivOnboardingFondo);
        this.title = view.findViewById(R.id.tvTitleOnboarding);
        this.description = view.findViewById(R.id.tvDescriptionOnboarding);

    }

}
