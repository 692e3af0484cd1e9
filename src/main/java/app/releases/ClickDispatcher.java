package app.releases;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;

import app.brirabex.BrirabexActions.BrirabexClickRef;
import app.brirabex.BrirabexItem;
import app.navigation.FragmentNavigation;
import app.product.Page;
import app.ui.password.PasswordField;
import com.pelsarix.pelsarix.services.AlarmScheduler;
import com.pelsarix.pelsarix.ui.home.releases.FragmentReleases;
import com.pelsarix.pelsarix.ui.settings.FragmentSettings;
import kotlin.reflect.KProperty;
import pagination.PagedAsyncList;

/**
 * Shared click listener for several views. The id picks the branch, and target must be the type
 * that branch casts to, or the click throws ClassCastException. Any id other than 0, 1 or 2 is
 * treated as a BrirabexItem.Clickable.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final Object target;
    public final int id;

    public ClickDispatcher(int id, Object obj) {
        this.id = id;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.target;
        switch (this.id) {
            case 0:
                KProperty<Object>[] releasesProperties = FragmentReleases.delegatedProperties;
                FragmentReleases fragmentReleases = (FragmentReleases) obj;
                PagedAsyncList<ReleasePage, Page> pagedAsyncList = fragmentReleases.getViewModel().productPager;
                // Same reset-then-append pair as the view model's refresh actions; keep this
                // order.
                pagedAsyncList.reset();
                pagedAsyncList.requestAppend();
                return;
            case 1:
                KProperty<Object>[] settingsProperties = FragmentSettings.delegatedProperties;
                FragmentSettings fragmentSettings = (FragmentSettings) obj;
                // Push enabled wins, and the toggle's own click handler runs instead. The
                // exact-alarm screen opens only when push is off and exactAlarms is true.
                // Otherwise the click does nothing.
                if (((Boolean) fragmentSettings.getSettingsViewModel().pushEnabled.collect3rd.getValue()).booleanValue()) {
                    fragmentSettings.getUi().pushToggle.callOnClick();
                } else if (((Boolean) fragmentSettings.getSettingsViewModel().exactAlarms.collect3rd.getValue()).booleanValue()) {
                    int i = AlarmScheduler.NO_FLAGS;
                    Context requireContext = fragmentSettings.requireContext();
                    // The package: URI limits the system exact-alarm screen to this app.
                    FragmentNavigation.startActivity(fragmentSettings, new Intent("android.settings.REQUEST_SCHEDULE_EXACT_ALARM", Uri.parse("package:" + requireContext.getPackageName())));
                    return;
                } else {
                    return;
                }
                return;
            case 2:
                PasswordField passwordField = (PasswordField) obj;
                TextView textView = passwordField.input;
                if (textView != null) {
                    // Read before swapping the transformation method, which can move the cursor. A
                    // value of -1 means there is no selection, and it is not restored.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView textView2 = passwordField.input;
                    // Any transformation that is not a password one counts as visible, including
                    // none, so this click hides the text.
                    if (textView2 != null && (textView2.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        passwordField.input.setTransformationMethod(null);
                    } else {
                        passwordField.input.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        passwordField.input.setSelection(selectionEnd);
                    }
                    passwordField.refresh();
                }
                return;
            default:
                BrirabexItem.Clickable clickable = (BrirabexItem.Clickable) obj;
                BrirabexClickRef brirabexClickRef = clickable.clickRef;
                // Items built without a click ref ignore clicks.
                if (brirabexClickRef != null) {
                    brirabexClickRef.invoke(clickable.brirabex);
                    return;
                }
                return;
        }
    }
}
