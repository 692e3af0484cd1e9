/*
 * Immutable pair of a non-null name and a boolean flag, compared and hashed by both fields.
 */
package app.gatekeeper;

import kotlin.jvm.internal.Intrinsics;

public final class GateKeeper {
    public final String name;
    public final boolean value;

    public GateKeeper(String name, boolean value) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GateKeeper)) {
            return false;
        }
        GateKeeper that = (GateKeeper) other;
        if (!Intrinsics.areEqual(this.name, that.name)) {
            return false;
        }
        return this.value == that.value;
    }

    @Override
    public final int hashCode() {
        // The hash is the name hash times 31, plus 1 for true or 0 for false. For name "a" (hash
        // 97) and true, this gives 97*31+1 = 3008.
        int result = this.name.hashCode() * 31;
        int valueHash = this.value ? 1 : 0;
        if (valueHash != 0) {
            valueHash = 1;
        }
        return result + valueHash;
    }

    @Override
    public final String toString() {
        return "GateKeeper(name=" + this.name + ", value=" + this.value + ")";
    }
}
