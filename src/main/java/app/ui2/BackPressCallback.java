/*
 * Passes the enabled flag to t_2 and overrides a() with an empty body.
 */
package app.ui2;

import c.t_2;

public final class BackPressCallback extends t_2 {
    @Override
    public final void a() {
    }

    public BackPressCallback(boolean enabled) {
        super(enabled);
    }
}
