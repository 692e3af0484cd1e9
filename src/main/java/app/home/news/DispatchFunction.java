/*
 * Packs four unrelated one-argument callbacks into one Function1, choosing the behaviour by the
 * kind number given at construction. Each branch casts owner and argument to the types it needs.
 * Kind 0 wraps a Post as a clickable list item and kind 1 reports an error. Kind 2 starts a
 * favourite coroutine on a product detail screen, and any other value applies a change payload to
 * a BrirabexDao.
 */
package app.home.news;

import app.releases.CoroutineLauncher;

import com.pelsarix.pelsarix.data.models.ProductId;
import com.pelsarix.pelsarix.ui.home.search.BottomSheetSearchViewModel;
import com.pelsarix.pelsarix.ui.product.FavoriteActionCoroutine;
import com.pelsarix.pelsarix.ui.product.FragmentProductDetail;
import com.onesignal.i1_2;

import app.data.dao.BrirabexDao;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import app.product.Post;

import changes.ChangePayload;

public final class DispatchFunction implements Function1 {
    public final int kind;
    public final Object owner;

    public DispatchFunction(int i, Object obj) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        Object obj2 = this.owner;
        switch (this.kind) {
            case 0:
                Post post = (Post) obj;
                // The click handler is bound to this view model's onPostClicked, so tapping the
                // row calls back into the same view model that built it.
                return new ListItem.PostItem(post, new NewsItemClickHandler(1, (NewsPageViewModel) obj2, NewsPageViewModel.class, "onPostClicked", "onPostClicked(Lcom/pelsarix/pelsarix/data/models/Post;)V", 0));
            case 1:
                Throwable th = (Throwable) obj;
                Intrinsics.checkNotNullParameter(th, "it");
                ((BottomSheetSearchViewModel) obj2).errorHandler.handle(th);
                return Unit.INSTANCE;
            case 2:
                ProductId productId = (ProductId) obj;
                KProperty<Object>[] properties = FragmentProductDetail.delegates;
                // The product id is only null-checked; the coroutine receives the fragment, not
                // the id.
                Intrinsics.checkNotNullParameter(productId, "it");
                FragmentProductDetail fragmentProductDetail = (FragmentProductDetail) obj2;
                CoroutineLauncher.launch(i1_2.g(fragmentProductDetail.s()), null, null, new FavoriteActionCoroutine(fragmentProductDetail, null), 3);
                return Unit.INSTANCE;
            // Every kind other than 0 to 2 lands here, so a wrong kind fails with a
            // ClassCastException rather than an explicit error.
            default:
                ((BrirabexDao) obj2).apply((ChangePayload) obj);
                return Unit.INSTANCE;
        }
    }
}
