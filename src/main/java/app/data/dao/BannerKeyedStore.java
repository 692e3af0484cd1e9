/*
 * Keys banner entities for the shared Room store by the decimal string of each banner's id. The
 * store name and database go straight to the base class.
 */
package app.data.dao;

import androidx.room.RoomDatabase;

import app.product.BannerEntity;

import com.pelsarix.pelsarix.data.models.BannerId;

import kotlin.jvm.internal.Intrinsics;

public abstract class BannerKeyedStore extends BaseDao<BannerEntity, BannerId> {
    @Override // app.data.dao.BaseDao
    public final Object keyOf(BannerId entityIdentifier) {
        BannerId id = (BannerId) entityIdentifier;
        Intrinsics.checkNotNullParameter(id, "id");
        return String.valueOf(id.getId());
    }

    public BannerKeyedStore(String name, RoomDatabase database) {
        super(name, database);
    }
}
