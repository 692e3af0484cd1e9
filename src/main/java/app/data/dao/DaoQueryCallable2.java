package app.data.dao;

import android.database.Cursor;

import com.pelsarix.pelsarix.data.models.ActivityId;
import com.pelsarix.pelsarix.data.models.BrirabexId;

import app.converters.Converters;
import app.offering.FullActivity;
import app.offering.FullBrirabex;
import app.product.BannerEntity;
import app.product.Brirabex;
import app.product.Post;

import h3.Z0_2;
import h3.a3_2;
import h3.j3_2;

import java.time.Instant;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * One Callable serves several DAOs: `type` picks the case, and `owner` and `argument` are cast to
 * what that case expects. A `type` that does not match the objects passed fails with
 * ClassCastException. Any `type` outside 0–6 runs the default case.
 */
public final class DaoQueryCallable2 implements Callable {
    // Selects which of the merged operations call() runs.
    public final int type;
    public final Object owner;
    public final Object argument;

    public DaoQueryCallable2(int type, Object owner, Object argument) {
        this.type = type;
        this.owner = owner;
        this.argument = argument;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.type) {
            case 0:
                // Inserts one banner between c() and l(). p() is reached only if the insert
                // returns without throwing, and l() runs either way.
                BannerDao bannerDao = (BannerDao) this.owner;
                F0.o_2 roomDatabase = bannerDao.database9;
                roomDatabase.c();
                try {
                    Long rowId = bannerDao.insertAdapter.f((BannerEntity) this.argument);
                    roomDatabase.p();
                    return rowId;
                } finally {
                    roomDatabase.l();
                }
            case 1:
                BrirabexDao brirabexDao = (BrirabexDao) this.owner;
                J0.a_2 query = (J0.a_2) this.argument;
                Cursor cursor = H0.b_2.b(brirabexDao.database, query, true);
                try {
                    // An index of -1 means the column is not in this result. That field is then
                    // left null, and its non-null check is skipped.
                    int idIndex = H0.a_2.a(cursor, "id");
                    int titleIndex = H0.a_2.a(cursor, "title");
                    int bodyIndex = H0.a_2.a(cursor, "body");
                    int sentAtIndex = H0.a_2.a(cursor, "sentAt");
                    int imageUrlIndex = H0.a_2.a(cursor, "imageUrl");
                    int kindIndex = H0.a_2.a(cursor, "kind");
                    int createdAtIndex = H0.a_2.a(cursor, "createdAt");
                    int updatedAtIndex = H0.a_2.a(cursor, "updatedAt");
                    int activityIdIndex = H0.a_2.a(cursor, "activityId");
                    int postIdIndex = H0.a_2.a(cursor, "postId");
                    // First pass walks every row and collects each referenced post and activity
                    // id. loadPosts and loadActivities can then run once for the whole result
                    // instead of once per row.
                    v.d_2<Post> changePayload = new v.d_2<>();
                    v.d_2<FullActivity> changePayload2 = new v.d_2<>();
                    while (cursor.moveToNext()) {
                        Long postId = cursor.isNull(postIdIndex) ? null : Long.valueOf(cursor.getLong(postIdIndex));
                        // A row whose postId is NULL adds nothing here, and its Post ends up null
                        // when the row is built.
                        if (postId != null) {
                            changePayload.j(postId, null);
                        }
                        Long activityId = cursor.isNull(activityIdIndex) ? null : Long.valueOf(cursor.getLong(activityIdIndex));
                        if (activityId != null) {
                            changePayload2.j(activityId, null);
                        }
                    }
                    // Rewinds to before the first row after the id-collecting pass has moved the
                    // cursor to the end.
                    cursor.moveToPosition(-1);
                    brirabexDao.loadPosts(changePayload);
                    brirabexDao.loadActivities(changePayload2);
                    // Only the first row becomes a FullBrirabex; later rows only contribute ids.
                    // An empty result returns null.
                    if (cursor.moveToFirst()) {
                        // id, sentAt, createdAt and updatedAt must not be NULL when their columns
                        // are present, or IllegalStateException is thrown. title and kind are read
                        // without a NULL check.
                        BrirabexId brirabexId = idIndex == -1 ? null : Converters.w(cursor.isNull(idIndex) ? null : Integer.valueOf(cursor.getInt(idIndex)));
                        if (idIndex != -1 && brirabexId == null) {
                            throw new IllegalStateException("Expected NON-NULL 'com.pelsarix.pelsarix.data.models.BrirabexId', but it was NULL.");
                        }
                        String title = titleIndex == -1 ? null : cursor.getString(titleIndex);
                        String body = (bodyIndex == -1 || cursor.isNull(bodyIndex)) ? null : cursor.getString(bodyIndex);
                        Instant sentAt = sentAtIndex == -1 ? null : Converters.x(cursor.isNull(sentAtIndex) ? null : Long.valueOf(cursor.getLong(sentAtIndex)));
                        if (sentAtIndex != -1 && sentAt == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
                        }
                        String imageUrl = (imageUrlIndex == -1 || cursor.isNull(imageUrlIndex)) ? null : cursor.getString(imageUrlIndex);
                        String kind = kindIndex == -1 ? null : cursor.getString(kindIndex);
                        Instant createdAt = createdAtIndex == -1 ? null : Converters.x(cursor.isNull(createdAtIndex) ? null : Long.valueOf(cursor.getLong(createdAtIndex)));
                        if (createdAtIndex != -1 && createdAt == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
                        }
                        Instant updatedAt = updatedAtIndex == -1 ? null : Converters.x(cursor.isNull(updatedAtIndex) ? null : Long.valueOf(cursor.getLong(updatedAtIndex)));
                        if (updatedAtIndex != -1 && updatedAt == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
                        }
                        // The related Post and FullActivity are looked up by the same ids
                        // collected in the first pass. A NULL id gives a null related object.
                        FullBrirabex fullBrirabex = new FullBrirabex(new Brirabex(brirabexId, title, body, sentAt, imageUrl, kind, createdAt, updatedAt, activityIdIndex == -1 ? null : Converters.t(cursor.isNull(activityIdIndex) ? null : Integer.valueOf(cursor.getInt(activityIdIndex))), postIdIndex == -1 ? null : Converters.z(cursor.isNull(postIdIndex) ? null : Integer.valueOf(cursor.getInt(postIdIndex)))), !cursor.isNull(postIdIndex) ? changePayload.c(cursor.getLong(postIdIndex)) : null, cursor.isNull(activityIdIndex) ? null : changePayload2.c(cursor.getLong(activityIdIndex)));
                        // The cursor is closed on every path: before each return here, and in the
                        // catch before rethrowing.
                        cursor.close();
                        return fullBrirabex;
                    }
                    cursor.close();
                    return null;
                } catch (Throwable th) {
                    cursor.close();
                    throw th;
                }
            case 2:
                OfferingDaoImpl offeringDaoImpl = (OfferingDaoImpl) this.owner;
                J0.a_2 query2 = (J0.a_2) this.argument;
                Cursor offeringCursor = H0.b_2.b(offeringDaoImpl.database6, query2, false);
                try {
                    int count = offeringCursor.getCount();
                    // The list is presized to the row count, so a 0-row result yields an empty
                    // list, not null.
                    java.util.ArrayList arrayList = new java.util.ArrayList(count);
                    while (offeringCursor.moveToNext()) {
                        arrayList.add(OfferingDaoImpl.readEntity(offeringDaoImpl, offeringCursor));
                    }
                    return arrayList;
                } finally {
                    offeringCursor.close();
                }
            case 3:
                OfferingOrderDaoImpl offeringOrderDaoImpl = (OfferingOrderDaoImpl) this.owner;
                ActivityId id = (ActivityId) this.argument;
                // The statement taken from a() is handed back through c() in the outer finally.
                // This happens after l(), because the inner finally runs first.
                F0.u_2 sharedSQLiteStatement = offeringOrderDaoImpl.upsertAdapter;
                F0.o_2 roomDatabase2 = offeringOrderDaoImpl.db;
                J0.f_2 statement = sharedSQLiteStatement.a();
                offeringOrderDaoImpl.converters.getClass();
                Integer value = Converters.i(id);
                // A null converted id is bound through z(1) instead of X(1, …). Parameter 1 is the
                // only one bound.
                if (value == null) {
                    statement.z(1);
                } else {
                    statement.X(1, value.intValue());
                }
                try {
                    roomDatabase2.c();
                    try {
                        statement.t();
                        roomDatabase2.p();
                        return p6.r_2.a;
                    } finally {
                        roomDatabase2.l();
                    }
                } finally {
                    sharedSQLiteStatement.c(statement);
                }
            case 4:
                PostDao postDao = (PostDao) this.owner;
                F0.o_2 roomDatabase3 = postDao.database7;
                roomDatabase3.c();
                try {
                    int updated = postDao.updateAdapter.f((List) this.argument);
                    roomDatabase3.p();
                    return Integer.valueOf(updated);
                } finally {
                    roomDatabase3.l();
                }
            case 5:
                ProductImageDaoImpl productImageDaoImpl = (ProductImageDaoImpl) this.owner;
                J0.a_2 query3 = (J0.a_2) this.argument;
                Cursor imageCursor = H0.b_2.b(productImageDaoImpl.database3, query3, false);
                try {
                    Object productImage;
                    // At most the first row is read; an empty result returns null.
                    if (imageCursor.moveToFirst()) {
                        productImage = ProductImageDaoImpl.readProductImage(productImageDaoImpl, imageCursor);
                    } else {
                        productImage = null;
                    }
                    imageCursor.close();
                    return productImage;
                } catch (Throwable th2) {
                    imageCursor.close();
                    throw th2;
                }
            case 6:
                Z0_2 bundleSession = (Z0_2) this.owner;
                bundleSession.e.j();
                h3.s_2 bundleValue = bundleSession.e.s;
                a3_2.L(bundleValue);
                return bundleValue.s((String) this.argument);
            default:
                Z0_2 bundleSession2 = (Z0_2) this.owner;
                bundleSession2.e.j();
                String key = ((j3_2) this.argument).q;
                return new h3.m_2(bundleSession2.e.d0(key));
        }
    }
}
