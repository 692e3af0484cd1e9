/*
 * Wraps a banner DAO and a list into a one-argument function. Called with a coroutine
 * Continuation, it runs the base class's syncList on that list, unlike the sibling wrapper that
 * runs upsertItems.
 */
package app.data.dao;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class ProductListLambda implements Function1 {
    public final BannerDao dao;
    public final List items;

    public ProductListLambda(BannerDao bannerDao, List list) {
        this.dao = bannerDao;
        this.items = list;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        BannerDao bannerDao = this.dao;
        bannerDao.getClass();
        return BaseDao.syncList(bannerDao, items, continuation);
    }
}
