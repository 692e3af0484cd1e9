/*
 * Bundles four single-argument callbacks behind one Function1 so that each can be passed as a
 * plain lambda. The chosen case decides how both the argument and the target are cast. Two cases
 * drive fragment UI, showing a snackbar when an offering fetch fails or handling back presses in a
 * web view. The other two forward a change payload to a DAO.
 */
package app.productdetail;

import functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.data.dao.BrirabexDao;
import app.data.dao.ProductDaoImpl;

import app.product.OfferingEntity;

import app.ui.util.SnackbarHelper;

import kotlin.reflect.KProperty;

import navigation.FragmentNavigation;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelsarix.pelsarix.ui.product.FragmentProductDetail;
import com.pelsarix.pelsarix.ui.webview.FragmentWebView;

import activity.BackCallback;
import activity.Controller;
import activity.ControllerSession;

import either.Either;

import core.Unit;

import changes.ChangePayload;

/**
 * Runs one of four callbacks, picked by classId. The target must have the type that case casts to:
 * FragmentProductDetail for 0, FragmentWebView for 1, BrirabexDao for 2 and ProductDaoImpl for any
 * other id. Any other type throws ClassCastException.
 */
public final class UiCallbacks implements Function1 {
    // Selects which of the callbacks below this instance runs.
    public final int classId;
    public final Object target;

    public UiCallbacks(int i, Object obj) {
        this.classId = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.classId;
        final Object obj2 = this.target;
        switch (i) {
            case 0:
                OfferingEntity offering = (OfferingEntity) obj;
                KProperty<Object>[] kPropertyArr = FragmentProductDetail.delegates;
                // The argument must be a non-null OfferingEntity; only its gid is used.
                Intrinsics.checkNotNullParameter(offering, "it");
                String str = offering.gid;
                final FragmentProductDetail fragmentProductDetail = (FragmentProductDetail) obj2;
                Either fetchOffering = FragmentNavigation.fetchOffering(fragmentProductDetail, str);
                // Only a Left result, whose value is a Throwable, shows the snackbar; any other
                // result does nothing, and Unit is returned either way.
                if (fetchOffering instanceof Either.Left) {
                    Throwable error = (Throwable) ((Either.Left) fetchOffering).value;
                    SnackbarHelper snackbarHelper = SnackbarHelper.INSTANCE;
                    ConstraintLayout root = fragmentProductDetail.getUi5().root;
                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                    snackbarHelper.showSnackbarRes(root, 2131951720);
                }
                return Unit.INSTANCE;
            case 1:
                BackCallback callback = (BackCallback) obj;
                KProperty<Object>[] kPropertyArr2 = FragmentWebView.kProperties;
                Intrinsics.checkNotNullParameter(callback, "$this$addCallback");
                FragmentWebView fragmentWebView = (FragmentWebView) obj2;
                // Back first walks the web view's own history; only when there is no page to go
                // back to does it disable this callback and close the controller session.
                if (fragmentWebView.getUi7().webView.canGoBack()) {
                    fragmentWebView.getUi7().webView.goBack();
                } else {
                    callback.disable();
                    Controller controller = fragmentWebView.getController();
                    // A missing controller or session is skipped quietly instead of being treated
                    // as an error.
                    if (controller != null) {
                        ControllerSession session = controller.getSession();
                        if (session != null) {
                            session.close();
                        }
                    }
                }
                return Unit.INSTANCE;
            // Case 2 and the default do the same thing for different DAOs: they pass the argument
            // on as a ChangePayload and return Unit.
            case 2:
                ((BrirabexDao) obj2).loadOfferings((ChangePayload) obj);
                return Unit.INSTANCE;
            default:
                ((ProductDaoImpl) obj2).fillProductImages((ChangePayload) obj);
                return Unit.INSTANCE;
        }
    }
}
