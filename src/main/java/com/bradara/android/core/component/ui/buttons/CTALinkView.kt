/*
 * Inflates a horizontal row holding an icon and a text label, styles the label from XML attributes
 * with fallbacks, and tints the icon with the label's color. The constructor must find both
 * children before it builds the binding, and every later call goes through that binding. setText
 * and setColor change the same label and icon after inflation, and setColor repeats the
 * constructor's tinting.
 */
package com.bradara.android.core.component.ui.buttons

import android.content.Context
import android.content.res.TypedArray
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.StyleRes
import androidx.compose.runtime.internal.StabilityInferred
import androidx.viewbinding.ViewBindings
import com.bradara.android.core.component.ui.databinding.CtaLinkViewBinding
import com.bradara.euro2016.R

/**
 * Call-to-action link view
 *
 * ----
 *
 * (android:text)
 *
 * Text set here will override default string R.string.core_lib_club_detail_link_view_more
 */
@StyleRes
private val defaultTextAppearence = R.style.TextAppearance_RobotoMedium
@StabilityInferred(parameters = 0)
class CTALinkView : LinearLayout {
    val binding: CtaLinkViewBinding

    val text: TextView
        get() = binding.ctaText

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.cta_link_view, this)
        val viewResourceId = R.id.cta_image
        val image: ImageView? = ViewBindings.findChildViewById(this, viewResourceId)
        // Holds the text child and is looked up only when the image was found, so a missing image
        // leaves this null too.
        val imageView = when (image != null) {
            true -> {
                ViewBindings.findChildViewById<TextView>(this, R.id.cta_text)
            }
            false -> null
        }


        if(image == null || imageView == null) {
            // Names the first missing ID: the image's when the image is absent, otherwise the
            // text's.
            throw NullPointerException("Missing required view with ID: " + getResources().getResourceName(if(image == null) viewResourceId else R.id.cta_text))
        } else {
            binding = CtaLinkViewBinding(this, image, imageView)
            layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            orientation = HORIZONTAL
            // Pixel value truncated to an int, used as the text size when the size attribute is
            // unset.
            val normalTextSize: Int = getResources().getDimension(R.dimen.font_size_s).toInt()
            @ColorInt val brandColor = getContext().getColor(R.color.brand_interaction)
            val typedArray: TypedArray = getContext().obtainStyledAttributes(attrs, com.bradara.android.core.component.ui.R.styleable.attrIdsPrimary)
            // Indices into attrIdsPrimary: 0 color, 1 text, 2 image drawable, 3 all-caps flag, 4
            // text appearance, 5 text size.
            val titleText = typedArray.getString(1)
            val textSize = typedArray.getDimensionPixelSize(5, normalTextSize)
            val textAllCaps = typedArray.getBoolean(3, false)
            val imageSrc = typedArray.getDrawable(2)
            @ColorInt val textColor = typedArray.getColor(0, brandColor)
            @StyleRes val textAppearance = typedArray.getResourceId(4, defaultTextAppearence)
            typedArray.recycle()
            // Applied first so that the size, caps and color set below override whatever the
            // appearance sets.
            imageView.setTextAppearance(textAppearance)
            // A missing or empty text attribute falls back to the default link string.
            if (TextUtils.isEmpty(titleText)) imageView.setText(R.string.core_lib_club_detail_link_view_more) else imageView.setText(titleText)
            // The size is already in pixels, so PX keeps it from being scaled a second time.
            imageView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
            imageView.setAllCaps(textAllCaps)
            // Without an image attribute the icon keeps the layout's own drawable and visibility,
            // and it is still tinted below if it has a drawable.
            if (imageSrc != null) {
                image.setVisibility(View.VISIBLE)
                image.setImageDrawable(imageSrc)
            }

            imageView.setTextColor(textColor)
            val drawable = image.getDrawable()
            if(drawable != null) {
                // Mutating first keeps the tint from spreading to other views that share the same
                // drawable state.
                drawable.mutate()
                drawable.setTint(textColor)
            }
        }
    }

    fun setText(text: String?) {
        binding.ctaText.text = text
    }

    fun setColor(@ColorInt color: Int) {
        binding.ctaText.setTextColor(color)
        val drawable = binding.ctaImage.getDrawable()
        if (drawable != null) {
            drawable.mutate()
            drawable.setTint(color)
        }
    }
}
