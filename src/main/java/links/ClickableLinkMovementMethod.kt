/*
 * Intercepts touches on a TextView's text. When the finger lifts over a URLSpan, the span's URL
 * goes to the listener and the touch is consumed; every other event goes to the base class.
 */
package links

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView

/**
 * A LinkMovementMethod that hands a tapped link's URL to linkClickListener instead of opening it.
 * Without a listener, links open as LinkMovementMethod opens them.
 */
class ClickableLinkMovementMethod : LinkMovementMethod() {
    @JvmField
    var linkClickListener: ((String) -> Unit)? = null

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        val listener = linkClickListener
        // Only ACTION_UP is intercepted, so down and move events still reach the base class and
        // its press handling carries on.
        if (listener == null || event.action != MotionEvent.ACTION_UP) return super.onTouchEvent(widget, buffer, event)
        val layout = widget.layout ?: return super.onTouchEvent(widget, buffer, event)
        // Converts the touch from view coordinates into layout coordinates. For example, x 120
        // with 16 left padding and no scroll gives 104.
        val x = event.x.toInt() - widget.totalPaddingLeft + widget.scrollX
        val y = event.y.toInt() - widget.totalPaddingTop + widget.scrollY
        // Picks the line under y, then the character offset nearest x on that line. A tap past a
        // line's end maps to that line's last offset.
        val offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x.toFloat())
        val link = buffer.getSpans(offset, offset, URLSpan::class.java).firstOrNull()
            ?: return super.onTouchEvent(widget, buffer, event)
        listener(link.url)
        return true
    }
}
