/*
 * Supplies a ViewModelStore on demand: each invoke resolves the lazy NavBackStackEntry, which is
 * created on first use, and returns that entry's store.
 */
package app.ui.util;

import androidx.navigation.NavBackStackEntry;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class ConfigValueProvider implements Function0 {
    public final Lazy lazyHolder;

    public ConfigValueProvider(Lazy lazyHolder) {
        this.lazyHolder = lazyHolder;
    }

    @Override
    public final Object invoke() {
        return ((NavBackStackEntry) this.lazyHolder.getValue()).getViewModelStore();
    }
}
