/*
 * Value holder for one image resource id. Equality and hash use only imageRes, so two items with
 * the same id are equal.
 */
package app.ui2;

public final class OnboardingItem {

    public final int imageRes;

    public OnboardingItem(int i) {
        this.imageRes = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof OnboardingItem)
                && this.imageRes == ((OnboardingItem) obj).imageRes;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.imageRes);
    }

    @Override
    public final String toString() {
        // The text shows empty title= and description= labels, since imageRes is the only field.
        return u.o_2.c(this.imageRes,
                "OnboardingItem(title=, description=, imageRes=", ")");
    }
}
