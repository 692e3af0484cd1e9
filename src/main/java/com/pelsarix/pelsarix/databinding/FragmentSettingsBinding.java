/*
 * Holds the settings screen's views: bind casts the root to ScrollView and the constructor runs
 * eleven id lookups once, giving the two switches, the two permission prompts, the link and action
 * texts and the version and user-agent texts as fields.
 */
package com.pelsarix.pelsarix.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.pelsarix.pelsarix.R;

/** R.layout.fragment_settings: the switches, the permission rows, the links and the app's texts. */
public final class FragmentSettingsBinding implements ViewBinding {
    /**
     * A ScrollView holds one direct child, so every other view sits deeper; findViewById searches
     * all descendants, so the depth does not matter.
     */
    public final ScrollView root;
    /**
     * Two SwitchMaterial toggles; the other nine fields are TextViews, so taps on them need their
     * own click listeners.
     */
    public final SwitchMaterial notificationToggle;
    public final TextView pushPermissionRequest;
    public final SwitchMaterial marketPricingToggle;
    public final TextView reminderPermissionRequest;
    public final TextView settingsBtnPickColors;
    public final TextView licenses;
    public final TextView privacy;
    public final TextView settingsBtnContactDev;
    public final TextView settingsBtnReportBug;
    public final TextView version;
    public final TextView userAgent;

    private FragmentSettingsBinding(ScrollView root) {
        this.root = root;
        this.notificationToggle = root.findViewById(R.id.notification_toggle);
        this.pushPermissionRequest = root.findViewById(R.id.push_permission_request);
        this.marketPricingToggle = root.findViewById(R.id.market_pricing_toggle);
        this.reminderPermissionRequest = root.findViewById(R.id.reminder_permission_request);
        this.settingsBtnPickColors = root.findViewById(R.id.settings_btn_pick_colors);
        this.licenses = root.findViewById(R.id.licenses);
        this.privacy = root.findViewById(R.id.privacy);
        this.settingsBtnContactDev = root.findViewById(R.id.settings_btn_contact_dev);
        this.settingsBtnReportBug = root.findViewById(R.id.settings_btn_report_bug);
        this.version = root.findViewById(R.id.version);
        this.userAgent = root.findViewById(R.id.user_agent);
    }

    /**
     * Throws ClassCastException when view is not a ScrollView.
     */
    public static FragmentSettingsBinding bind(View view) {
        return new FragmentSettingsBinding((ScrollView) view);
    }

    @Override
    public ScrollView getRoot() {
        return root;
    }
}
