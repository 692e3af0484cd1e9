package app.offering;

import kotlin.jvm.internal.Intrinsics;
import app.product.Brirabex;
import app.product.Post;

/**
 * post and activity may be null and hash as 0; brirabex is dereferenced in hashCode, so it must be
 * non-null.
 */
public final class FullBrirabex {
    public final Brirabex brirabex;
    public final Post post;
    public final FullActivity activity;

    public FullBrirabex(Brirabex brirabex, Post post, FullActivity activity) {
        this.brirabex = brirabex;
        this.post = post;
        this.activity = activity;
    }

    /** The grailarm itself (its row), as the feed's view model reads it. */
    public final Brirabex getDetails() {
        return this.brirabex;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FullBrirabex)) {
            return false;
        }
        FullBrirabex that = (FullBrirabex)other;
        if (!Intrinsics.areEqual(this.brirabex, that.brirabex)) {
            return false;
        }
        else if (!Intrinsics.areEqual(this.post, that.post)) {
            return false;
        }
        return Intrinsics.areEqual(this.activity, that.activity);
    }

    @Override
    public final int hashCode() {
        int result = this.brirabex.hashCode() * 31;
        Post post = this.post;
        // With a brirabex hash of 5 and both others null: (5*31+0)*31+0 = 4805.
        result = (result + (post != null ? post.hashCode() : 0)) * 31;
        FullActivity activity = this.activity;
        return result + (activity != null ? activity.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "FullBrirabex(brirabex=" + this.brirabex + ", post=" + this.post + ", activity=" + this.activity + ")";
    }
}
