/*
 * Lets the user pick a country from a searchable list and then opens the main screen once the
 * choice is accepted. When the launch was not user-initiated and an account already exists,
 * onCreate skips the list and goes straight to MainViewAc. Otherwise it binds the view model's
 * country list, button state and search filter to the views. Tapping continue compares the
 * selection with the stored country code and turns it into an App.Result, which handleResult maps
 * to navigation or a dialog. The Launcher companion builds the intent that carries the launch
 * type.
 */
package com.pelsarix.pelsarix.views.splash

import android.app.AlertDialog
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.pelsarix.pelsarix.App
import com.pelsarix.pelsarix.R
import com.pelsarix.pelsarix.views.MainViewAc
import shared.app.core.data.ServiceLocator
import shared.app.core.databinding.StoreSelectBinding
import shared.app.core.ui.storeselect.CountryAdapter
import shared.app.core.ui.storeselect.StoreSelectViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StoreSelectActivity : AppCompatActivity() {

    private val viewModel: StoreSelectViewModel by viewModels()

    /**
     * Travels as a serializable extra under "LAUNCH_TYPE". A missing extra reads as null, and
     * onCreate's skip check treats null the same as Forced.
     */
    enum class LaunchType {
        UserLaunched,
        Forced,
    }

    override fun attachBaseContext(context: Context?) {
        super.attachBaseContext(App.wrap(context))
    }

    /**
     * Inflated on first use by setContentView, so the early-exit path in onCreate never inflates
     * it.
     */
    private val binding: StoreSelectBinding by lazy(LazyThreadSafetyMode.NONE) {
        StoreSelectBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val scope = this

        // Unless the user opened this screen on purpose, skip straight to the main view
        // when a region is already set.
        val launchType = intent.getSerializableExtra("LAUNCH_TYPE") as LaunchType?
        if (launchType != LaunchType.UserLaunched)
            // This exit happens before setContentView, so no views or observers are set up on this
            // path.
            if (App.findAccount(viewModel.getApplication<Application>()) != null) {
                val main = Intent(scope, MainViewAc::class.java)
                main.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(main)
                return
            }

        setContentView(binding.root)

        // Null callbacks are ignored, so the previous selection is kept.
        val adapter = CountryAdapter {
            if (it != null)
                viewModel.selectedCountry.value = it
        }
        binding.recyclerView.adapter = adapter
        viewModel.countries.observe(scope) { adapter.submitList(it) }

        // Invisible removes the button from the layout, and Disabled shows it but blocks taps. Any
        // other state leaves it visible and enabled.
        viewModel.buttonState.observe(scope) {
            binding.continueButton.visibility = when (it) {
                StoreSelectViewModel.ButtonState.Invisible -> View.GONE
                else -> View.VISIBLE
            }
            binding.continueButton.isEnabled = when (it) {
                StoreSelectViewModel.ButtonState.Disabled -> false
                else -> true
            }
        }

        binding.searchText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Every edit replaces the filter with the full current text rather than the
                // changed part.
                viewModel.searchFilter.value = s.toString()
            }
        })

        binding.continueButton.setOnClickListener {
            lifecycleScope.launch {
                // With nothing selected, result is null; no branch in handleResult matches null,
                // so the tap does nothing.
                val result = viewModel.selectedCountry.value?.let { selectedCountry ->
                    when (selectedCountry.code) {
                        // Re-choosing the stored country gives OK at once without calling
                        // selectionChanged.
                        ServiceLocator.get(App.appContext()).settings.countryCode(App.appContext()) ->
                            App.Result.OK
                        else ->
                            withContext(Dispatchers.Main) { viewModel.selectionChanged(selectedCountry) }
                    }
                }
                handleResult(scope, result)
            }
        }
    }

    private fun handleResult(scope: StoreSelectActivity, result: App.Result?) {
        when (result) {
            App.Result.OK -> {
                val main = Intent(scope, MainViewAc::class.java)
                main.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                scope.startActivity(main)
            }
            // Accepting relaunches this screen as UserLaunched, so the account check in onCreate
            // does not bounce the user straight to main. Cancel just closes the dialog.
            App.Result.MarketChanged -> {
                AlertDialog.Builder(scope)
                    .setTitle(R.string.splash_warn_market_change_title)
                    .setMessage(R.string.splash_warn_market_change_body)
                    .setPositiveButton(R.string.alert_ok) { _, _ ->
                        App.launchStoreSelection(scope, invalidLogin = false, launchType = LaunchType.UserLaunched)
                    }
                    .setNegativeButton(R.string.alert_cancel) { _, _ ->
                    }
                    .create().show()
            }
            App.Result.Failed -> {
                AlertDialog.Builder(scope)
                    .setTitle(R.string.splash_warn_failure_title)
                    .setMessage(R.string.splash_warn_failure_body)
                    .setPositiveButton(R.string.alert_ok, null)
                    .create().show()
            }
        }
    }

    companion object Launcher {
        fun launch(ctx: Context, launchType: LaunchType) {
            val intent = Intent(ctx, StoreSelectActivity::class.java)
            intent.putExtras(bundleOf("LAUNCH_TYPE" to launchType))
            // For a Forced launch, the existing task is cleared so this screen becomes its root. A
            // UserLaunched launch stacks on top of the current task instead.
            if (launchType == LaunchType.Forced) {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            ctx.startActivity(intent)
        }
    }
}
