/*
 * Models a member signature as a name and a descriptor that render into one string, and toString
 * always returns render(). ConcatenatedSignature joins the two directly, and ColonSignature puts a
 * colon between them. Both compare by name and desc and hash as 31 times the name hash plus the
 * desc hash. Because each equals checks its own class, the two kinds never equal each other, even
 * when their strings match.
 */
package app.meta;

import kotlin.jvm.internal.Intrinsics;

public abstract class MemberSignature {
    public abstract String render();

    /**
     * Final, so subclasses change their printed form only through render.
     */
    @Override
    public final String toString() {
        return render();
    }

    public static final class ConcatenatedSignature extends MemberSignature {
        public final String desc;
        public final String name;

        public ConcatenatedSignature(String name, String desc) {
            super();
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(desc, "desc");
            this.name = name;
            this.desc = desc;
        }

        @Override
        public final String render() {
            // Example: name "size" and desc "()I" render "size()I".
            return this.name + this.desc;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ConcatenatedSignature)) {
                return false;
            }
            ConcatenatedSignature concatenatedSignature = (ConcatenatedSignature) obj;
            return Intrinsics.areEqual(this.name, concatenatedSignature.name) && Intrinsics.areEqual(this.desc, concatenatedSignature.desc);
        }

        @Override
        public final int hashCode() {
            // Consistent with equals, since equal name and desc give equal hashes. A
            // ColonSignature with the same fields hashes alike without being equal.
            return this.desc.hashCode() + (this.name.hashCode() * 31);
        }
    }

    public static final class ColonSignature extends MemberSignature {
        public final String desc;
        public final String name;

        public ColonSignature(String name, String desc) {
            super();
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(desc, "desc");
            this.name = name;
            this.desc = desc;
        }

        @Override
        public final String render() {
            // The same inputs render "size:()I" here.
            return this.name + ":" + this.desc;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ColonSignature)) {
                return false;
            }
            ColonSignature colonSignature = (ColonSignature) obj;
            return Intrinsics.areEqual(this.name, colonSignature.name) && Intrinsics.areEqual(this.desc, colonSignature.desc);
        }

        @Override
        public final int hashCode() {
            return this.desc.hashCode() + (this.name.hashCode() * 31);
        }
    }
}
