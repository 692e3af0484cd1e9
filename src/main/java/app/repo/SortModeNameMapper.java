/*
 * Shared function returning an enum's name(). AppSettings stores sortMode with it, and
 * SortModeParser reverses it. A null input fails the not-null check.
 */
package app.repo;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SortModeNameMapper implements Function1 {
    public static final SortModeNameMapper instance = new SortModeNameMapper();

    @Override
    public final Object invoke(Object obj) {
        Enum value = (Enum) obj;
        Intrinsics.checkNotNullParameter(value, "it");
        return value.name();
    }
}
