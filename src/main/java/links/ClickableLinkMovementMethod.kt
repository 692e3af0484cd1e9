package links

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.widget.TextView

/** Moves through a text's links as LinkMovementMethod, but a tap on a link runs linkClickListener instead of the link. */
class ClickableLinkMovementMethod : LinkMovementMethod() {
    @JvmField
    var linkClickListener: (() -> Unit)? = null

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        if (event.action != MotionEvent.ACTION_UP) return super.onTouchEvent(widget, buffer, event)
        val layout = widget.layout ?: return super.onTouchEvent(widget, buffer, event)
        val x = event.x.toInt() - widget.totalPaddingLeft + widget.scrollX
        val y = event.y.toInt() - widget.totalPaddingTop + widget.scrollY
        val offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x.toFloat())
        if (buffer.getSpans(offset, offset, ClickableSpan::class.java).isEmpty()) return super.onTouchEvent(widget, buffer, event)
        linkClickListener?.invoke()
        return true
    }
}
