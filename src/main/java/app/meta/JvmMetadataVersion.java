/*
 * Holds a version built from an int array plus a strict flag, and decides compatibility by
 * comparing this instance's b and c fields, which the check reads as major and minor. The static
 * block fixes version1_8_0 and derives nextVersion from it. isCompatibleWith picks between those
 * two by strict. The superclass always receives a copy of the array, never the caller's own array.
 */
package app.meta;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class JvmMetadataVersion extends q7.a_2 {
    public static final JvmMetadataVersion nextVersion;
    public static final JvmMetadataVersion version1_8_0;
    /**
     * When true, isCompatibleWith checks against version1_8_0 itself instead of nextVersion.
     */
    public final boolean strict;

    static {
        JvmMetadataVersion jvmMetadataVersion = new JvmMetadataVersion(new int[]{1, 8, 0}, false);
        version1_8_0 = jvmMetadataVersion;
        // Raises c by one and resets the third element to 0. The exception is b 1 with c 9, which
        // rolls over to {2, 0, 0}. For example, b 1 and c 8 give {1, 9, 0}.
        nextVersion = (jvmMetadataVersion.b == 1 && jvmMetadataVersion.c == 9) ? new JvmMetadataVersion(new int[]{2, 0, 0}, false) : new JvmMetadataVersion(new int[]{jvmMetadataVersion.b, jvmMetadataVersion.c + 1, 0}, false);
        new JvmMetadataVersion(new int[0], false);
    }

    public JvmMetadataVersion(int[] versionArray, boolean strict) {
        super(Arrays.copyOf(versionArray, versionArray.length));
        Intrinsics.checkNotNullParameter(versionArray, "versionArray");
        this.strict = strict;
    }

    public final boolean isCompatibleWith(JvmMetadataVersion metadataVersionFromLanguageVersion) {
        Intrinsics.checkNotNullParameter(metadataVersionFromLanguageVersion, "metadataVersionFromLanguageVersion");
        q7.a_2 binaryVersion = version1_8_0;
        int major = this.b;
        int minor = this.c;
        // A 2.0 instance passes at once while version1_8_0 has b 1 and c 8.
        if (major == 2 && minor == 0) {
            if (binaryVersion.b == 1 && binaryVersion.c == 8) {
                return true;
            }
        }
        q7.a_2 baseVersion = this.strict ? binaryVersion : nextVersion;
        // Whichever of the two is greater by b, then by c, is kept; on a tie the argument is used.
        q7.a_2 versionToCheckAgainst = (baseVersion.b > metadataVersionFromLanguageVersion.b || (baseVersion.b >= metadataVersionFromLanguageVersion.b && baseVersion.c > metadataVersionFromLanguageVersion.c)) ? baseVersion : metadataVersionFromLanguageVersion;
        // 1.0 and 0.x are never compatible; otherwise this must not be newer than the version checked against
        return ((major != 1 || minor != 0) && major != 0) && !(major > versionToCheckAgainst.b || (major >= versionToCheckAgainst.b && minor > versionToCheckAgainst.c));
    }
}
