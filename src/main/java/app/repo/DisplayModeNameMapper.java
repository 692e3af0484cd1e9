/*
 * Shared function that maps any enum to its name(). AppSettings uses it to store displayMode, and
 * DisplayModeParser reads the name back. A null input fails the not-null check.
 */
package app.repo;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DisplayModeNameMapper implements Function1 {
    public static final DisplayModeNameMapper instance = new DisplayModeNameMapper();

    @Override
    public final Object invoke(Object obj) {
        Enum value = (Enum) obj;
        Intrinsics.checkNotNullParameter(value, "it");
        return value.name();
    }
}
