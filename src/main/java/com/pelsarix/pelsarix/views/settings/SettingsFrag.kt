/*
 * Builds the settings screen from an XML resource and wires its entries. Imprint and privacy open
 * a document through navigation, and market selection launches StoreSelectActivity. The
 * notification time list and the release switch both send a dispatch time to the view model in
 * GlobalScope, and the switch reads the list's stored value to decide which time to send. Another
 * switch turns the OneSignal push subscription on or off. onCreateView pads the list below the
 * action bar, except when the screen sits inside the settings graph.
 */
package com.pelsarix.pelsarix.views.settings

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import androidx.recyclerview.widget.RecyclerView
import com.app.main.views.settings.DocumentArgs
import com.app.main.views.settings.SettingsViewModel
import com.pelsarix.pelsarix.R
import com.pelsarix.pelsarix.views.splash.StoreSelectActivity
import com.onesignal.OneSignal
import com.tools.common.ktx.navigate
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SettingsFrag : PreferenceFragmentCompat() {
    private lateinit var viewModel : SettingsViewModel
    /**
     * Kept as a field so that the release switch listener can read the list's current value.
     */
    private var notificationTimePreference :  ListPreference? = null
    private var versionPreference : Preference? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // onCreatePreferences runs before this, so its listeners read viewModel only when a
        // preference actually changes.
        viewModel = ViewModelProvider(this).get(SettingsViewModel::class.java)
    }

    override fun onCreatePreferences(
            savedInstanceState: Bundle?,
            rootKey: String?
    ) {
        setPreferencesFromResource(R.xml.main_settings_preference, rootKey)

        findPreference<Preference>(
                "main_setting_imprint"
        )?.setOnPreferenceClickListener {
            navigate(
                DocumentArgs(
                    getString(
                        R.string.impress_file_name
                    )
                )
            )
            true
        }

        findPreference<Preference>(
                "main_setting_privacy"
        )?.setOnPreferenceClickListener {
            navigate(DocumentArgs(getString(R.string.privacy_file_name)))
            true
        }

        val marketSelectionPref =  findPreference<Preference>(
                "main_setting_market_selection"
        )
        marketSelectionPref?.setOnPreferenceClickListener {
            StoreSelectActivity.launch(requireContext(), StoreSelectActivity.LaunchType.UserLaunched)
            true
        }

        notificationTimePreference = findPreference(
                "main_settings_notification_time"
        )

        notificationTimePreference?.setOnPreferenceChangeListener { preference, any ->
            val settingsViewModel = viewModel
            // Non-String or non-numeric values fall back to 1, so "3" becomes 3 and "x" becomes 1.
            val dispatchTime = (any as? String)?.toIntOrNull() ?: 1
            // GlobalScope is not tied to the fragment, so the update keeps running after the
            // screen closes.
            GlobalScope.launch {
                settingsViewModel.updateDispatchTime(dispatchTime)
            }
            // Returning true lets the list store its new value.
            true
        }

        findPreference<SwitchPreferenceCompat>(
                "main_settings_release"
        )?.setOnPreferenceChangeListener { preference, any ->
            val settingsViewModel = viewModel
            val enabled = any as? Boolean ?: false
            // Falls back to 1 when the list is missing or its value doesn't parse. With the list
            // at "2", enabling sends 2 and disabling sends 0.
            val notificationTime = notificationTimePreference?.Z?.toIntOrNull() ?: 1
            // A disabled release announcement is sent as dispatch time 0
            val dispatchTime = if (enabled) notificationTime else 0
            GlobalScope.launch {
                settingsViewModel.updateDispatchTime(dispatchTime)
            }
            true
        }

       // A non-Boolean new value counts as true, which turns the subscription on.
       findPreference<SwitchPreferenceCompat>(
                "main_settings_brirabex"
        )?.setOnPreferenceChangeListener { preference, newValue ->
            val status = newValue as? Boolean ?:  true
            OneSignal.setSubscription(status)
            true
        }

        versionPreference = findPreference("main_setting_version")
        versionPreference?.I("2.1.6 - 20167")
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(
                inflater,
                container,
                savedInstanceState
        )
        // When the current destination's parent graph is settingsFrag, the view is returned
        // without any extra padding.
        val parentGraphId =
                NavHostFragment.findNavController(this).currentDestination?.parent?.id
        if (parentGraphId != null && parentGraphId == R.id.settingsFrag) {
            return view
        }

        val listView = view.findViewById<RecyclerView>(R.id.recycler_view)
        val activity = requireActivity()

        // Keep the list clear of the action bar
        val value = TypedValue()

        // resolveAttribute returns false when the theme lacks the attribute; in that case no
        // padding is applied.
        if (activity.theme.resolveAttribute(
                        R.attr.actionBarSize, value, true
                )
        ) {
            val actionBarHeight =
                    TypedValue.complexToDimensionPixelSize(value.data, activity.resources.displayMetrics)
            // Divides the pixel size by scaledDensity, so 32px at scaledDensity 2 adds 16px. With
            // a 112px action bar, the top padding becomes 128px and the bottom padding 112px.
            val additionalPadding = activity.resources.getDimension(R.dimen.text_size_medium_fix) /
                    activity.resources.displayMetrics.scaledDensity
            listView?.setPadding(0, additionalPadding.toInt() + actionBarHeight, 0, actionBarHeight)
            // Lets rows scroll through the padded areas instead of being cut off at the padding
            // edges.
            listView?.clipToPadding = false
        }
        return view
    }
}
