/*
 * Builds a FavoritesFragBinding from the favorites_viewpager child and the root cast to
 * LinearLayout. A missing pager throws NullPointerException naming the resource, and a root that
 * is not a LinearLayout throws ClassCastException.
 */
package com.pelsarix.pelsarix.views.favorites

import android.view.View
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import com.pelsarix.pelsarix.R
import com.pelsarix.pelsarix.databinding.FavoritesFragBinding

object FavoritesBindingFactory: (View) -> FavoritesFragBinding
{
    override fun invoke(view: View): FavoritesFragBinding
    {
        val viewPager = view.findViewById<ViewPager>(R.id.favorites_viewpager)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.favorites_viewpager))
        return FavoritesFragBinding(view as LinearLayout, viewPager)
    }
}
