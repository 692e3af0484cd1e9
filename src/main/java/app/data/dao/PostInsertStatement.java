/*
 * Builds and fills the SQL insert that writes one Post row for the post DAO that owns it. Room
 * asks createQuery for the statement text and calls bind for each entity. bind places the entity's
 * fields at positions 1 to 11, in the same order as the column list. Nullable fields get an
 * explicit NULL, and ids and timestamps pass through the shared converters first.
 */
package app.data.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.converters.Converters;
import app.product.Post;

import com.pelsarix.pelsarix.data.db.AppDatabase_Impl;

public final class PostInsertStatement extends EntityInsertionAdapter {
    public final PostDao dao;

    public PostInsertStatement(PostDao postDao, AppDatabase_Impl appDatabase_Impl) {
        super(appDatabase_Impl);
        this.dao = postDao;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // OR IGNORE makes SQLite skip a row whose id or other unique key already exists, instead
        // of failing. An existing post is left unchanged.
        return "INSERT OR IGNORE INTO `Post` (`id`,`title`,`publishedAt`,`contentHtml`,`permalink`,`createdAt`,`updatedAt`,`rank`,`imageUrl`,`applink`,`gid`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        Post entity = (Post) obj;
        PostDao postDao = this.dao;
        // The getClass call throws NullPointerException if the DAO's converters are missing. The
        // conversion itself is a static call.
        postDao.converters.getClass();
        Integer postId = Converters.toInteger(entity.postId);
        if (postId == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, postId.intValue());
        }
        statement.bindString(2, entity.title);
        postDao.converters.getClass();
        Long publishedAt = Converters.toTimestamp(entity.publishedAt);
        if (publishedAt == null) {
            statement.bindNull(3);
        } else {
            statement.bindLong(3, publishedAt.longValue());
        }
        String str = entity.contentHtml;
        if (str == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, str);
        }
        String str2 = entity.permalink;
        if (str2 == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, str2);
        }
        Long createdAt = Converters.toTimestamp(entity.createdAt);
        if (createdAt == null) {
            statement.bindNull(6);
        } else {
            statement.bindLong(6, createdAt.longValue());
        }
        Long updatedAt = Converters.toTimestamp(entity.updatedAt);
        if (updatedAt == null) {
            statement.bindNull(7);
        } else {
            statement.bindLong(7, updatedAt.longValue());
        }
        Integer num = entity.rank;
        if (num == null) {
            statement.bindNull(8);
        } else {
            statement.bindLong(8, num.intValue());
        }
        // imageUrl, applink and gid, like title, are bound with no null branch, so the entity is
        // expected to hold values for them.
        statement.bindString(9, entity.imageUrl);
        statement.bindString(10, entity.appLink);
        statement.bindString(11, entity.gid);
    }
}
