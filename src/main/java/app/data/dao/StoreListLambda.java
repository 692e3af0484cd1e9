/*
 * Wraps a banner DAO and a list as a one-argument function. Calling it with a coroutine
 * Continuation runs the base class's upsertItems on the list, where the sibling banner wrapper
 * runs syncList instead.
 */
package app.data.dao;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class StoreListLambda implements Function1 {
    public final BannerDao dao;
    public final List items;

    public StoreListLambda(BannerDao bannerDao, List list) {
        this.dao = bannerDao;
        this.items = list;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        BannerDao bannerDao = this.dao;
        bannerDao.getClass();
        return BaseDao.upsertItems(bannerDao, items, continuation);
    }
}
