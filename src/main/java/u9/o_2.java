/*
 * Stores a kind and receives an activity result without acting on it, whatever the kind.
 */
package u9;

/**
 * Activity-result callback; kind 6 receives MainActivity's notification-permission answer, which
 * needs no further step (notifications are simply shown or not by the system).
 */
public final class o_2 implements e.b_2 {
    public final int kind;

    public o_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final void k(Object result) {
    }
}
