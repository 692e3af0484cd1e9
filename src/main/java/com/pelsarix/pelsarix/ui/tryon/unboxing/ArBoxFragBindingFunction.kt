package com.pelsarix.pelsarix.ui.tryon.unboxing

import android.view.View
import com.pelsarix.pelsarix.databinding.FragmentArBoxBinding

/**
 * Binding function that creates a [FragmentArBoxBinding] from the fragment's root view.
 */
object ArBoxFragBindingFunction : (View) -> FragmentArBoxBinding {
    override fun invoke(view: View): FragmentArBoxBinding {
        // Generated bind throws when the view lacks a required child of the layout.
        return FragmentArBoxBinding.bind(view)
    }
}
