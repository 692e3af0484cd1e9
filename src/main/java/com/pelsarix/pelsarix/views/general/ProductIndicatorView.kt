/*
 * Custom ConstraintLayout that inflates product_indicator_view and shows an optional icon and a
 * label read from XML attributes. init reads the attributes into backing fields and builds the
 * binding, and onFinishInflate then pushes those values into the views. After that, each property
 * setter stores its value and refreshes the matching view.
 */
package com.pelsarix.pelsarix.views.general

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.pelsarix.pelsarix.R
import com.pelsarix.pelsarix.databinding.ProductIndicatorViewBinding

class ProductIndicatorView(ctx: Context, attrs: AttributeSet) : ConstraintLayout(ctx, attrs) {
    // backing values, written directly during construction so the views are not touched yet
    private var iconResValue: Int = 0
    private var labelValue: String? = null
    /**
     * A color resource id, resolved with getColor in updateLabel, not a color value.
     */
    private var textColorValue: Int = R.color.product_detail_button
    private var textSizeValue: Float = 18f

    var iconRes: Int
        get() = iconResValue
        set(value) {
            iconResValue = value
            updateIcon()
        }

    var label: String?
        get() = labelValue
        set(value) {
            labelValue = value
            updateLabel()
        }

    var textColor: Int
        get() = textColorValue
        set(value) {
            textColorValue = value
            updateLabel()
        }

    var textSize: Float
        get() = textSizeValue
        set(value) {
            textSizeValue = value
            ui.productIndicatorText.textSize = textSizeValue
        }

    lateinit var ui: ProductIndicatorViewBinding

    init {
        val styledAttrs = ctx.obtainStyledAttributes(attrs, R.styleable.ProductIndicatorView)
        labelValue = styledAttrs.getString(3)
        iconResValue = styledAttrs.getResourceId(2, 0)
        // Falls back to 18 pixels when the attribute is not set.
        textSizeValue = styledAttrs.getDimensionPixelSize(4, 18)
            .toFloat()
        // The TypedArray must be recycled once its values are read.
        styledAttrs.recycle()

        // Inflating with this as the root attaches the layout's children to this view and returns
        // this view.
        val view = inflate(ctx, R.layout.product_indicator_view, this)
        val icon = view.findViewById<ImageView>(R.id.product_indicator_icon)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.product_indicator_icon))
        val text = view.findViewById<TextView>(R.id.product_indicator_text)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.product_indicator_text))

        ui = ProductIndicatorViewBinding(view, icon, text)
    }

    /**
     * The size is applied in pixels to match getDimensionPixelSize in init.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()

        updateIcon()
        updateLabel()
        ui.productIndicatorText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeValue)
    }

    fun updateIcon() {
        // An id of 0 means no icon, and GONE makes the icon take no space.
        if (iconRes == 0) {
            ui.productIndicatorIcon.visibility = View.GONE
        }
        else {
            ui.productIndicatorIcon.setImageResource(iconRes)
            ui.productIndicatorIcon.visibility = View.VISIBLE
        }
    }

    fun updateLabel() {
        // Also applies the current textColor, which is why the textColor setter calls this method.
        context?.let { ui.productIndicatorText.setTextColor(it.getColor(textColor)) }
        ui.productIndicatorText.text = label
    }
}
