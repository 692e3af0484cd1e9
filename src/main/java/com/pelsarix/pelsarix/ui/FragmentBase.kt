package com.pelsarix.pelsarix.ui

import analytics.AnalyticsService
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding
import dagger.hilt.android.AndroidEntryPoint
import app.ui.util.EventEmitter
import events.observe
import javax.inject.Inject

@AndroidEntryPoint
abstract class FragmentBase(@LayoutRes layoutId: Int) : Hilt_FragmentBase(layoutId) {

    @Inject
    lateinit var analyticsService: AnalyticsService

    // Screens are tracked on view creation; subclasses may opt out.
    open fun isAnalyticsEnabled(): Boolean = analyticsEnabled

    private val analyticsEnabled: Boolean = true

    abstract val ui: ViewBinding

    /** Whether the screen wants the home host's bottom navigation; screens outside the home host say no. */
    open fun shouldShowBottomNav(): Boolean = true

    /**
     * Subclasses that override this must call super, or the screen goes untracked. Hilt injects
     * analyticsService before the view exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (isAnalyticsEnabled()) {
            analyticsService.trackScreen(this)
        }
    }

    /**
     * The emitter is the receiver, and this fragment is passed as owner. The callback ignores
     * every value.
     */
    fun EventEmitter.observeFlow() {
        observe(this@FragmentBase, this@observeFlow) { }
    }
}
