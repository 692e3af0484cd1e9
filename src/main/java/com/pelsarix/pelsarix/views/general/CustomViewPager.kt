/*
 * ViewPager whose swiping can be switched off: while swipeEnabled is false it neither intercepts
 * nor handles touch events.
 */
package com.pelsarix.pelsarix.views.general

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class CustomViewPager(context: Context?, attrSet: AttributeSet?) : ViewPager(context!!, attrSet)
{
    var swipeEnabled = true

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean
    {
        return try
        {
            // An IllegalArgumentException from ViewPager's interception is logged and treated as
            // not intercepting.
            this.swipeEnabled && super.onInterceptTouchEvent(event)
        }
        catch (exception: IllegalArgumentException)
        {
            exception.printStackTrace()
            false
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean
    {
        return this.swipeEnabled && super.onTouchEvent(event)
    }

    fun setIsSwipeEnabled(isSwipeEnabled: Boolean)
    {
        this.swipeEnabled = isSwipeEnabled
    }
}
