/*
 * Builds a BrirabexFragBinding by casting the given root view to RecyclerView and passing that
 * same view for both constructor arguments.
 */
package com.pelsarix.pelsarix.views.brirabex

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelsarix.pelsarix.databinding.BrirabexFragBinding

object BrirabexBindingFactory: (View) -> BrirabexFragBinding
{
    override fun invoke(view: View): BrirabexFragBinding
    {
        val recycler = view as RecyclerView
        return BrirabexFragBinding(recycler, recycler)
    }
}
