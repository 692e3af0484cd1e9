package com.pelsarix.pelsarix.ui

import analytics.AnalyticsService
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding
import dagger.hilt.android.AndroidEntryPoint
import app.ui.util.EventEmitter
import app.ui.util.SnackbarHelper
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

    /** False where the screen handles the back press itself (the web view goes back in its pages first). */
    open val isBackEnabled: Boolean
        get() = true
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

    /** Shows each error of emitter as a snackbar with its message while the view is started. */
    fun observeErrors(emitter: EventEmitter) {
        observe(viewLifecycleOwner, emitter) { SnackbarHelper.INSTANCE.showSnackbar(ui.root, it.message ?: it.toString()) }
    }

    /** The same, under the name the grailarm screens call (an overload of the extension above). */
    @JvmName("observeFlowErrors")
    fun observeFlow(emitter: EventEmitter) = observeErrors(emitter)

    /** Whether the screen reloads by itself; the news pages set it off (they reload on a pull). Nothing reads it yet. */
    var autoRefresh: Boolean = true

    /** The same, under the name the news pages call. */
    fun collectEvents(emitter: EventEmitter) = observeErrors(emitter)
}
