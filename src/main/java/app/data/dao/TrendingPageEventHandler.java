/*
 * Single-argument callback that dispatches on a kind code fixed at construction, forwarding a
 * LongSparseArray to one of two DAOs or, for products, starting an alarm action on the trending
 * page.
 */
package app.data.dao;

import com.pelsarix.pelsarix.ui.home.favorites.FragmentTrendingPage;
import com.onesignal.i1_2;

import app.offering.FullProduct;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import androidx.collection.LongSparseArray;

/**
 * Kind 0 forwards to BrirabexDao.loadPosts, and kind 1 to ProductDaoImpl.fillProductExtras. Any
 * other kind launches FragmentTrendingPage.AlarmAction for the product.
 */
public final class TrendingPageEventHandler implements Function1 {
    public final int kind;
    /**
     * Must match kind: BrirabexDao for 0, ProductDaoImpl for 1, FragmentTrendingPage otherwise; a
     * mismatch throws ClassCastException on invoke.
     */
    public final Object receiver;

    public TrendingPageEventHandler(int i, Object obj) {
        this.kind = i;
        this.receiver = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        Object obj2 = this.receiver;
        switch (this.kind) {
            case 0:
                ((BrirabexDao) obj2).loadPosts((LongSparseArray) obj);
                return Unit.INSTANCE;
            case 1:
                ((ProductDaoImpl) obj2).fillProductExtras((LongSparseArray) obj);
                return Unit.INSTANCE;
            default: {
                FullProduct fullProduct = (FullProduct) obj;
                KProperty<Object>[] kPropertyArr = FragmentTrendingPage.properties;
                // A null product is rejected before anything is built.
                Intrinsics.checkNotNullParameter(fullProduct, "it");
                FragmentTrendingPage fragmentTrendingPage = (FragmentTrendingPage) obj2;
                // The value passed alongside the action comes from the fragment's view lifecycle
                // owner, not from the fragment itself.
                C5.L_2.n(i1_2.g(fragmentTrendingPage.getViewLifecycleOwner()), null, null, new FragmentTrendingPage.AlarmAction(fragmentTrendingPage, fullProduct, null), 3);
                return Unit.INSTANCE;
            }
        }
    }
}
