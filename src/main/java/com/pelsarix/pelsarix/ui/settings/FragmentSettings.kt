/*
 * Builds the settings screen by filling in static text, wiring rows and toggles to
 * SettingsViewModel, and mirroring four of its flows back into the views. Toggle changes go to the
 * view model as preference updates. The view model's state comes back through the flows, which set
 * the toggles' checked state and show or hide the two permission rows. onResume asks the view
 * model to recheck both permissions each time the fragment resumes, so row visibility follows
 * changes made while the screen was away.
 */
package com.pelsarix.pelsarix.ui.settings

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.releases.ClickDispatcher
import app.releases.SortClickListener
import app.ui.settings.LegalPagesClickListener
import app.ui.settings.SettingsRowClickListener
import app.ui.settings.SettingsViewModel
import app.ui.util.NavigationUtils
import app.ui.util.collectFlowInUi
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.pelsarix.pelsarix.R
import com.pelsarix.pelsarix.databinding.FragmentSettingsBinding
import dagger.hilt.android.AndroidEntryPoint
import events.AppEventBus
import javax.inject.Inject
import kotlinx.coroutines.launch
import useragent.createUserAgent
import app.ui.util.viewBinding

/**
 * The layout id goes to the base constructor, and ui binds to the view inflated from it, so ui is
 * usable only between view creation and view destruction.
 */
@AndroidEntryPoint
class FragmentSettings : Hilt_FragmentSettings(R.layout.fragment_settings) {

    /**
     * Syncs the push and reminder permission state with the display. This does not _request_
     * permission, it only shows or hides the rows that let the user do so.
     */
    override fun onResume() {
        // Rechecking here rather than once in onViewCreated picks up permission changes made while
        // the fragment was not resumed.
        settingsViewModel.handlePushPermissionRefresh()
        settingsViewModel.handleReminderPermissionRefresh()
        super.onResume()
    }

    @Inject
    lateinit var prefs: AppEventBus

    override fun onViewCreated(
        view: View,
        savedInstanceState:
        Bundle?): Unit {
            super.onViewCreated(view, savedInstanceState)
            // createUserAgent is given the text view's own context, and its result is shown as
            // plain text.
            ui.userAgent.text = ui.userAgent.context.let(::createUserAgent)
            ui.settingsBtnPickColors.setOnClickListener { settingsViewModel.openColorsPrompt() }
            ui.version.text = "3.3.6"
            ui.licenses.setOnClickListener(LegalPagesClickListener(this))
            ui.privacy.setOnClickListener(SettingsRowClickListener(0, this))
            ui.settingsBtnContactDev.setOnClickListener {
                NavigationUtils.openContact(requireActivity())
            }
            ui.settingsBtnReportBug.setOnClickListener {
                MaterialAlertDialogBuilder(requireContext())
                    .setTitle(R.string.change_market_title)
                    .setMessage(R.string.change_market_message)
                    .setNegativeButton(android.R.string.cancel, null)
                    .setPositiveButton(android.R.string.ok) { dialog, _ ->
                        // Sync first, then leave; the close call does not return
                        lifecycleScope.launch {
                            settingsViewModel.syncSettings()
                            dialog.dismiss()
                            NavigationUtils.finish(requireActivity())
                        }
                    }
                    .show()
            }
            // The listeners are attached before the collectors below, so a flow value that changes
            // a toggle's checked state also calls its listener and sends that value back to the
            // view model.
            ui.notificationToggle.setOnCheckedChangeListener { _, checked ->
                settingsViewModel.updateNotificationPref(
                    checked
                )
            }
            ui.marketPricingToggle.setOnCheckedChangeListener { v, checked ->
                settingsViewModel.updateReminderPref(
                    checked
                )
            }
            ui.pushPermissionRequest.setOnClickListener {
                requestPushNotificationsPermission()
            }
            ui.reminderPermissionRequest.setOnClickListener {
                requestReminderPermission()
            }

            // Each collector only writes view state, either a toggle's checked value or a row's
            // visibility.
            collectFlowInUi(settingsViewModel.pushEnabledFlow) {
                ui.notificationToggle.isChecked = it
            }
            collectFlowInUi(settingsViewModel.reminderEnabledFlow) {
                ui.marketPricingToggle.isChecked = it
            }
            collectFlowInUi(settingsViewModel.reminderPermissionNeeded) {
                ui.reminderPermissionRequest.isVisible = it
            }
            collectFlowInUi(settingsViewModel.pushFlowPermissionNeeded) {
                ui.pushPermissionRequest.isVisible = it
            }
        }


    override val ui: FragmentSettingsBinding by viewBinding(FragmentSettingsBinding::bind)
    /**
     * With this fragment as owner, the view model is scoped to this fragment rather than shared
     * with the activity.
     */
    val settingsViewModel: SettingsViewModel by viewModels(ownerProducer = { this })


    /** Explains, then opens the system page where the app's notifications are allowed. */
    private fun requestPushNotificationsPermission() {
        SortClickListener(this, 1).onClick(ui.pushPermissionRequest)
    }


    /** Notifications blocked go through the push row; otherwise the system's exact-alarm page opens. */
    private fun requestReminderPermission() {
        ClickDispatcher(1, this).onClick(ui.reminderPermissionRequest)
    }
}
