/*
 * Describes a page request for the releases list as a URL, plus a sort mode in two of the three
 * variants, so pages can be keyed and compared by value. Each variant builds equals, hashCode and
 * toString from its own fields. Two requests of the same variant with equal fields compare equal
 * and hash alike. Different variants never compare equal, because each equals tests for its own
 * class.
 */
package app.releases;

import app.product.ReleaseSortMode;
import kotlin.jvm.internal.Intrinsics;

public interface ReleasePage {

    /**
     * A page request that carries a sort mode. sortMode must also be non-null, because hashCode
     * dereferences it, even though only url is checked on construction.
     */
    public final class UpPage implements ReleasePage {
        public final String url;
        public final ReleaseSortMode sortMode;

        public UpPage(String url, ReleaseSortMode sortMode) {
            // Construction fails at once when url is null, instead of failing later inside equals
            // or hashCode.
            Intrinsics.checkNotNullParameter(url, "url");
            this.url = url;
            this.sortMode = sortMode;
        }

        @Override
        public final String getUrl() {
            return this.url;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof UpPage)) {
                return false;
            }
            UpPage upPage = (UpPage) obj;
            // The enum modes are compared by identity, and url uses a null-tolerant equality
            // check.
            if (!Intrinsics.areEqual(this.url, upPage.url) || this.sortMode != upPage.sortMode) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Computes 31 times the url hash plus the mode hash. For example, a url hash of 2 and
            // a mode hash of 5 give 67. It uses exactly the fields that equals compares.
            return this.sortMode.hashCode() + (this.url.hashCode() * 31);
        }

        @Override
        public final String toString() {
            return "UpPage(url=" + this.url + ", sortMode=" + this.sortMode + ")";
        }
    }

    /**
     * Has the same shape and rules as UpPage. An UpPage and a DownPage with identical fields are
     * still unequal, because each equals checks its own class.
     */
    public final class DownPage implements ReleasePage {
        public final String url;
        public final ReleaseSortMode sortMode;

        public DownPage(String url, ReleaseSortMode sortMode) {
            Intrinsics.checkNotNullParameter(url, "url");
            this.url = url;
            this.sortMode = sortMode;
        }

        @Override
        public final String getUrl() {
            return this.url;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof DownPage)) {
                return false;
            }
            DownPage downPage = (DownPage) obj;
            if (!Intrinsics.areEqual(this.url, downPage.url) || this.sortMode != downPage.sortMode) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return this.sortMode.hashCode() + (this.url.hashCode() * 31);
        }

        @Override
        public final String toString() {
            return "DownPage(url=" + this.url + ", sortMode=" + this.sortMode + ")";
        }
    }

    /**
     * Identified by url alone. Equality and hash take no sort mode into account, so two of these
     * with the same url always match.
     */
    public final class ComingSoonPage implements ReleasePage {
        public final String url;

        public ComingSoonPage(String url) {
            Intrinsics.checkNotNullParameter(url, "url");
            this.url = url;
            ReleaseSortMode sortMode = ReleaseSortMode.ReleaseAt;
        }

        @Override
        public final String getUrl() {
            return this.url;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ComingSoonPage)) {
                return false;
            }
            ComingSoonPage comingSoonPage = (ComingSoonPage) obj;
            if (!Intrinsics.areEqual(this.url, comingSoonPage.url)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return this.url.hashCode();
        }

        @Override
        public final String toString() {
            return "ComingSoonPage(url=" + this.url + ")";
        }
    }

    /**
     * Each of the three variants returns the url it was built with. This is the only accessor they
     * share.
     */
    String getUrl();
}
