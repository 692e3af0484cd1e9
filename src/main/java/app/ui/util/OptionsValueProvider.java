/*
 * Supplies default view-model creation extras on demand: each invoke resolves the lazy
 * NavBackStackEntry, which is created on first use, and returns its extras.
 */
package app.ui.util;

import androidx.navigation.NavBackStackEntry;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class OptionsValueProvider implements Function0 {
    public final Lazy lazyHolder;

    public OptionsValueProvider(Lazy lazyHolder) {
        this.lazyHolder = lazyHolder;
    }

    @Override
    public final Object invoke() {
        return ((NavBackStackEntry) this.lazyHolder.getValue()).getDefaultViewModelCreationExtras();
    }
}
