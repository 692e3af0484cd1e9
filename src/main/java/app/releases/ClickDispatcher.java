/*
 * Routes a click to one of three actions chosen by the id given at construction: reload the
 * releases pager from scratch, ask for push or exact-alarm permission from the settings screen, or
 * run an item's click reference. Each branch reads and acts on the single target object, and
 * nothing is kept between clicks.
 */
package app.releases;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import navigation.FragmentNavigation;
import app.brirabex.BrirabexActions.BrirabexClickRef;
import app.brirabex.BrirabexItem;
import app.product.Page;
import com.pelsarix.pelsarix.services.AlarmScheduler;
import com.pelsarix.pelsarix.ui.home.releases.FragmentReleases;
import com.pelsarix.pelsarix.ui.settings.FragmentSettings;
import pagination.PagedAsyncList;

/**
 * Shared click listener for several views. The id picks the branch, and target must be the type
 * that branch casts to, or the click throws ClassCastException.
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
                FragmentReleases fragmentReleases = (FragmentReleases) obj;
                // This is the same reset-then-append pair that ReleasesRefreshAction and
                // ReleasesReloadAction use, so a change to how the list reloads must be made in
                // each place.
                PagedAsyncList<ReleasePage, Page> pagedAsyncList = fragmentReleases.getViewModel().productPager;
                pagedAsyncList.reset();
                pagedAsyncList.requestAppend();
                return;
            case 1:
                FragmentSettings fragmentSettings = (FragmentSettings) obj;
                // Push permission is checked first. The exact-alarm screen opens only when push is
                // false and reminder is true, and when both are false the click does nothing. Both
                // values are unboxed, so a null value here throws NullPointerException.
                if (((Boolean) fragmentSettings.getSettingsViewModel().getPushPermission().getValue()).booleanValue()) {
                    fragmentSettings.getUi().pushPermissionRequest.callOnClick();
                } else if (((Boolean) fragmentSettings.getSettingsViewModel().getReminderPermission().getValue()).booleanValue()) {
                    int i = AlarmScheduler.NO_FLAGS;
                    Context requireContext = fragmentSettings.requireContext();
                    // The package: URI points the system exact-alarm settings screen at this app's
                    // own entry.
                    FragmentNavigation.startActivity(fragmentSettings, new Intent("android.settings.REQUEST_SCHEDULE_EXACT_ALARM", Uri.parse("package:" + requireContext.getPackageName())));
                    return;
                } else {
                    return;
                }
                return;
            // (case 2 was Material's password toggle, merged in)
            default:
                // Any id other than 0 or 1 lands here, so the target must then be a
                // BrirabexItem.Clickable. A null clickRef makes the click a no-op.
                BrirabexItem.Clickable clickable = (BrirabexItem.Clickable) obj;
                BrirabexClickRef brirabexClickRef = clickable.clickRef;
                if (brirabexClickRef != null) {
                    brirabexClickRef.invoke(clickable.brirabex);
                    return;
                }
                return;
        }
    }
}
