/*
 * Writes an existing Post back to the Post table through Room's update adapter. createQuery
 * supplies an UPDATE OR IGNORE statement that sets eleven columns and filters on id, and bind
 * fills its twelve placeholders from the entity. Nullable fields are bound as SQL NULL. Ids and
 * timestamps pass through Converters first.
 */
package app.data.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pelsarix.pelsarix.data.db.AppDatabase_Impl;
import com.pelsarix.pelsarix.data.models.PostId;

import app.converters.Converters;
import app.product.Post;

import java.time.Instant;

/**
 * Binds a Post into the statement from createQuery(). The post's own id selects the row to change.
 */
public final class PostUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    /**
     * Only the converters are read from postDao, in bind.
     */
    public final PostDao postDao;

    public PostUpdateAdapter(PostDao postDao, AppDatabase_Impl appDatabase) {
        super(appDatabase);
        this.postDao = postDao;
    }

    @Override // EntityDeletionOrUpdateAdapter
    public final String createQuery() {
        // OR IGNORE makes a constraint conflict skip this row instead of failing the statement.
        return "UPDATE OR IGNORE `Post` SET `id` = ?,`title` = ?,`publishedAt` = ?,`contentHtml` = ?,`permalink` = ?,`createdAt` = ?,`updatedAt` = ?,`rank` = ?,`imageUrl` = ?,`applink` = ?,`gid` = ? WHERE `id` = ?";
    }

    @Override // EntityDeletionOrUpdateAdapter
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        // Each bind index must match the position of its ? in createQuery(). Reordering one side without the
        // other writes values into the wrong columns.
        Post post = (Post) entity;
        Converters converters = this.postDao.converters;
        PostId postId = post.postId;
        converters.getClass();
        // A null result from the converter binds NULL to slot 1.
        Integer postIdValue = Converters.toInteger(postId);
        if (postIdValue == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, postIdValue.intValue());
        }
        statement.bindString(2, post.title);
        Converters dateConverters = this.postDao.converters;
        Instant publishedAt = post.publishedAt;
        dateConverters.getClass();
        // Instants become Long timestamps through Converters.toTimestamp. A null Instant or a null
        // result binds NULL, and the same rule applies to slots 6 and 7.
        Long publishedAtValue = Converters.toTimestamp(publishedAt);
        if (publishedAtValue == null) {
            statement.bindNull(3);
        } else {
            statement.bindLong(3, publishedAtValue.longValue());
        }
        String contentHtml = post.contentHtml;
        if (contentHtml == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, contentHtml);
        }
        String permalink = post.permalink;
        if (permalink == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, permalink);
        }
        Long createdAtValue = Converters.toTimestamp(post.createdAt);
        if (createdAtValue == null) {
            statement.bindNull(6);
        } else {
            statement.bindLong(6, createdAtValue.longValue());
        }
        Long updatedAtValue = Converters.toTimestamp(post.updatedAt);
        if (updatedAtValue == null) {
            statement.bindNull(7);
        } else {
            statement.bindLong(7, updatedAtValue.longValue());
        }
        Integer rank = post.rank;
        if (rank == null) {
            statement.bindNull(8);
        } else {
            statement.bindLong(8, rank.intValue());
        }
        // imageUrl, appLink and gid go straight to bindString with no null check, unlike the
        // nullable fields above.
        statement.bindString(9, post.imageUrl);
        statement.bindString(10, post.appLink);
        statement.bindString(11, post.gid);
        // Slot 12 receives the same converted id as slot 1, so the row matched by WHERE keeps its
        // id value.
        Integer wherePostIdValue = Converters.toInteger(post.postId);
        if (wherePostIdValue == null) {
            statement.bindNull(12);
        } else {
            statement.bindLong(12, wherePostIdValue.intValue());
        }
    }
}
