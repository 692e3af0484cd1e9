/*
 * Builds a WebviewFragBinding from an already inflated view by delegating to
 * WebviewFragBinding.bind.
 */
package com.pelsarix.pelsarix.views.brirabex

import android.view.View
import com.pelsarix.pelsarix.databinding.WebviewFragBinding

object WebviewBindingFactory: (View) -> WebviewFragBinding
{
    override fun invoke(view: View): WebviewFragBinding
    {
        return WebviewFragBinding.bind(view)
    }
}
