// Stand-in for fragment's package-private SpecialEffectsController.Operation under a recovered
// name: the fragment transition operation whose animator a cancel signal ends (only logged).
package fragments;

public final class ApplyWallsClickListener {
}
