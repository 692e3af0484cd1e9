package app.data.dao;

import com.pelsarix.pelsarix.data.db.AppDatabase_Impl;
import com.pelsarix.pelsarix.data.models.PostId;

import converter.Converters;
import app.product.Post;

import java.time.Instant;

/**
 * Binds a Post into the statement from b(). The post's own id selects the row to change.
 */
public final class PostUpdateAdapter extends F0.h_2 {
    public final PostDao postDao;

    public PostUpdateAdapter(PostDao postDao, AppDatabase_Impl appDatabase) {
        super(appDatabase);
        this.postDao = postDao;
    }

    @Override // F0.h_2
    public final String b() {
        // There are twelve placeholders: eleven SET values in column order, then the WHERE id. OR
        // IGNORE makes SQLite skip a row whose update would break a constraint instead of failing
        // the statement.
        return "UPDATE OR IGNORE `Post` SET `id` = ?,`title` = ?,`publishedAt` = ?,`contentHtml` = ?,`permalink` = ?,`createdAt` = ?,`updatedAt` = ?,`rank` = ?,`imageUrl` = ?,`applink` = ?,`gid` = ? WHERE `id` = ?";
    }

    @Override // F0.h_2
    public final void d(J0.f_2 statement, Object entity) {
        // Each bind index must match the position of its ? in b(). Reordering one side without the
        // other writes values into the wrong columns.
        Post post = (Post) entity;
        Converters converters = this.postDao.converters;
        PostId postId = post.postId;
        converters.getClass();
        // A null converted value takes the z branch instead of X. The same pattern repeats for
        // every nullable column below.
        Integer postIdValue = Converters.postIdToInt(postId);
        if (postIdValue == null) {
            statement.z(1);
        } else {
            statement.X(1, postIdValue.intValue());
        }
        // title, imageUrl, appLink and gid go straight to r with no null branch.
        statement.r(2, post.title);
        Converters dateConverters = this.postDao.converters;
        Instant publishedAt = post.publishedAt;
        dateConverters.getClass();
        Long publishedAtValue = Converters.instantToLong(publishedAt);
        if (publishedAtValue == null) {
            statement.z(3);
        } else {
            statement.X(3, publishedAtValue.longValue());
        }
        String contentHtml = post.contentHtml;
        if (contentHtml == null) {
            statement.z(4);
        } else {
            statement.r(4, contentHtml);
        }
        String permalink = post.permalink;
        if (permalink == null) {
            statement.z(5);
        } else {
            statement.r(5, permalink);
        }
        Long createdAtValue = Converters.instantToLong(post.createdAt);
        if (createdAtValue == null) {
            statement.z(6);
        } else {
            statement.X(6, createdAtValue.longValue());
        }
        Long updatedAtValue = Converters.instantToLong(post.updatedAt);
        if (updatedAtValue == null) {
            statement.z(7);
        } else {
            statement.X(7, updatedAtValue.longValue());
        }
        Integer rank = post.rank;
        if (rank == null) {
            statement.z(8);
        } else {
            statement.X(8, rank.intValue());
        }
        statement.r(9, post.imageUrl);
        statement.r(10, post.appLink);
        statement.r(11, post.gid);
        // The id is converted again for the WHERE slot, so SET and WHERE get the same value. A
        // post whose id converts to 7 binds 7 at index 1 and at index 12, leaving its id
        // unchanged.
        Integer wherePostIdValue = Converters.postIdToInt(post.postId);
        if (wherePostIdValue == null) {
            statement.z(12);
        } else {
            statement.X(12, wherePostIdValue.intValue());
        }
    }
}
