/*
 * Immutable record of one post. The constructor rejects nulls for postId, title, publishedAt,
 * createdAt, updatedAt, imageUrl, appLink and gid, leaves contentHtml, permalink and rank
 * optional, and sets every field once. Equality, hashing and the text form are value-based over
 * the eleven constructor arguments, so two Posts built from equal arguments act the same as map
 * keys or set members. The info and date fields only repeat postId and publishedAt and take no
 * part in equals or hashCode. That stays consistent because they can never differ from the fields
 * they copy.
 */
package app.product;

import kotlin.jvm.internal.Intrinsics;
import com.pelsarix.pelsarix.data.models.PostId;

import java.time.Instant;

public final class Post implements GidHolder {
    public final PostId postId;
    public final String title;
    public final Instant publishedAt;
    public final String contentHtml;
    public final String permalink;
    public final Instant createdAt;
    public final Instant updatedAt;
    public final Integer rank;
    public final String imageUrl;
    public final String appLink;
    public final String gid;
    /** The id and the publication time under the names the news rows read. */
    public final PostId info;
    /**
     * Holds the same Instant as publishedAt, so it is never null.
     */
    public final Instant date;

    public Post(PostId postId, String title, Instant publishedAt, String contentHtml, String permalink, Instant createdAt, Instant updatedAt, Integer rank, String imageUrl, String appLink, String gid) {
        // Each check throws before any field is assigned, so a Post never holds null in these
        // eight fields; the message names postId as "id" and appLink as "applink", not by field
        // name.
        Intrinsics.checkNotNullParameter(postId, "id");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(publishedAt, "publishedAt");
        Intrinsics.checkNotNullParameter(createdAt, "createdAt");
        Intrinsics.checkNotNullParameter(updatedAt, "updatedAt");
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        Intrinsics.checkNotNullParameter(appLink, "applink");
        Intrinsics.checkNotNullParameter(gid, "gid");
        this.postId = postId;
        this.title = title;
        this.publishedAt = publishedAt;
        this.contentHtml = contentHtml;
        this.permalink = permalink;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.rank = rank;
        this.imageUrl = imageUrl;
        this.appLink = appLink;
        this.gid = gid;
        // Both aliases are assigned from the same arguments as postId and publishedAt, which is
        // what lets equals and hashCode skip them.
        this.info = postId;
        this.date = publishedAt;
    }

    @Override
    public final String getGid() {
        return this.gid;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Post)) return false;
        Post post = (Post) other;
        // Intrinsics.areEqual is null-safe, so two nulls in an optional field such as contentHtml
        // count as equal, while null against a value does not.
        if (!Intrinsics.areEqual(this.postId, post.postId)) return false;
        if (!Intrinsics.areEqual(this.title, post.title)) return false;
        if (!Intrinsics.areEqual(this.publishedAt, post.publishedAt)) return false;
        String contentHtml = this.contentHtml;
        String contentHtml2 = post.contentHtml;
        if (!Intrinsics.areEqual(contentHtml, contentHtml2)) return false;
        String permalink = this.permalink;
        String permalink2 = post.permalink;
        if (!Intrinsics.areEqual(permalink, permalink2)) return false;
        Instant createdAt = this.createdAt;
        Instant createdAt2 = post.createdAt;
        if (!Intrinsics.areEqual(createdAt, createdAt2)) return false;
        Instant updatedAt = this.updatedAt;
        Instant updatedAt2 = post.updatedAt;
        if (!Intrinsics.areEqual(updatedAt, updatedAt2)) return false;
        Integer rank = this.rank;
        Integer rank2 = post.rank;
        if (!Intrinsics.areEqual(rank, rank2)) return false;
        String imageUrl = this.imageUrl;
        String imageUrl2 = post.imageUrl;
        if (!Intrinsics.areEqual(imageUrl, imageUrl2)) return false;
        String applink = this.appLink;
        String applink2 = post.appLink;
        if (!Intrinsics.areEqual(applink, applink2)) return false;
        String gid = this.gid;
        String gid2 = post.gid;
        return Intrinsics.areEqual(gid, gid2);
    }

    @Override
    public final int hashCode() {
        // Folds the eleven field hashes in constructor order as h = 31 * h + field, with
        // contentHtml, permalink and rank counting 0 when null; the nested products below are that
        // same fold written inline. With hashes h1 to h11 the result is h1·31^10 + h2·31^9 + … +
        // h11, wrapping on int overflow.
        int result = this.postId.hashCode();
        result = (31 * result) + this.title.hashCode();

        int hashCode = (31 * result) + this.publishedAt.hashCode();
        String str = this.contentHtml;
        int hashCode2 = (31 * ((31 * hashCode) + (str == null ? 0 : str.hashCode())));
        String str2 = this.permalink;
        int hashCode3 = (31 * ((31 * ((31 * (hashCode2 + (str2 == null ? 0 : str2.hashCode()))) + this.createdAt.hashCode())) + this.updatedAt.hashCode()));
        Integer num = this.rank;
        int hashCode4 = (31 * (hashCode3 + (num != null ? num.hashCode() : 0)));
        String str3 = this.imageUrl;
        return (31 * ((31 * (hashCode4 + str3.hashCode())) + this.appLink.hashCode())) + this.gid.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // Labels postId as "id" and appLink as "applink", so the printed names differ from the
        // Java field names.
        sb.append("Post(id=");
        sb.append(this.postId);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", publishedAt=");
        sb.append(this.publishedAt);
        sb.append(", contentHtml=");
        sb.append(this.contentHtml);
        sb.append(", permalink=");
        sb.append(this.permalink);
        sb.append(", createdAt=");
        sb.append(this.createdAt);
        sb.append(", updatedAt=");
        sb.append(this.updatedAt);
        sb.append(", rank=");
        sb.append(this.rank);
        sb.append(", imageUrl=");
        sb.append(this.imageUrl);
        sb.append(", applink=");
        sb.append(this.appLink);
        sb.append(", gid=");
        return sb.append(this.gid).append(")").toString();
    }
}
