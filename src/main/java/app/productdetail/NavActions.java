/*
 * Wraps one of two no-argument actions around a single target so it can be passed wherever a
 * Function0 is expected. The action is chosen by kt_class_id: 0 opens the web view from a
 * product-detail fragment, and any other id launches a coroutine with the target as its arguments.
 */
package app.productdetail;

import functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import app.releases.CoroutineLauncher;

import app.di.WebViewNavAction;

import nav.ListenerRegistry;

import kotlin.reflect.KProperty;

import com.pelsarix.pelsarix.ui.product.FragmentProductDetail;
import com.pelsarix.pelsarix.ui.webview.WebViewArgs;

import core.Unit;

public final class NavActions implements Function0 {
    // Selects which of the actions below this instance runs.
    public final int kt_class_id;
    /**
     * A FragmentProductDetail for id 0 and an Object[] for any other id; any other type makes
     * invoke throw ClassCastException.
     */
    public final Object target;

    public NavActions(int i, Object obj) {
        this.kt_class_id = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        Object obj = this.target;
        switch (this.kt_class_id) {
            case 0:
                KProperty<Object>[] kPropertyArr = FragmentProductDetail.delegates;
                ListenerRegistry listenerRegistry = ((FragmentProductDetail) obj).mainNavGraph;
                // A null mainNavGraph means it was never assigned, so this raises the
                // uninitialized-property exception below instead of navigating.
                if (listenerRegistry != null) {
                    WebViewArgs.EmptyArgs args = WebViewArgs.EmptyArgs.instance;
                    Intrinsics.checkNotNullParameter(args, "arg");
                    listenerRegistry.navigate(new WebViewNavAction(args));
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mainNavGraph");
                // Never reached, because the call above always throws; it only ends the branch.
                throw null;
            default:
                // Every id other than 0 passes the target array to CoroutineLauncher.launch and
                // returns its result as is.
                return CoroutineLauncher.launch((Object[]) obj);
        }
    }
}
