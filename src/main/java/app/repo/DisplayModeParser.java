/*
 * Turns a stored name into a LayoutMode via valueOf, giving Grid for null. A name that matches no
 * constant throws IllegalArgumentException.
 */
package app.repo;

import app.releases.LayoutMode;
import kotlin.jvm.functions.Function1;

public final class DisplayModeParser implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        return str != null ? LayoutMode.valueOf(str) : LayoutMode.Grid;
    }
}
