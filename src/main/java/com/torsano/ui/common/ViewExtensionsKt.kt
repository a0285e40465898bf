/*
 * Helpers for classic Android views. They convert dp to pixels and set top margins and
 * ConstraintLayout bias. They apply theme drawables to image content or backgrounds: a file loads
 * through Coil, a resource id is set directly, and null clears. They also tint progress bars.
 */
package com.torsano.ui.common

import android.content.Context
import android.content.res.ColorStateList
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import coil.Coil
import coil.request.ImageRequest
import coil.target.ImageViewTarget
import com.torsano.domain.entities.theme.builders.ThemeBuilder

/**
 * The pixel value is truncated by toInt. For example, 1.5 dp at density 1.5 gives 2.25, which
 * becomes 2 px.
 */
internal fun dpToPx(context: Context, dp: Float): Int =
    TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp,
        context.resources.displayMetrics
    ).toInt()

/**
 * Returns the drawable's file or resource id; null and any other subtype yield the Int 0.
 */
internal fun resolveDrawableSource(
    drawable: ThemeBuilder.StorytellerResource.StorytellerDrawable?
): Any = when (drawable) {
    is ThemeBuilder.StorytellerResource.StorytellerDrawable.DrawableFile -> drawable.file
    is ThemeBuilder.StorytellerResource.StorytellerDrawable.DrawableResource -> drawable.resId
    else -> 0
}

/**
 * The margin changes only for views whose layout params support margins. There, dp must be
 * non-null, because !! throws on null. Reassigning layoutParams makes the view request a new
 * layout.
 */
fun View.setTopMarginDp(dp: Float?) {
    val params = layoutParams
    if (params is ViewGroup.MarginLayoutParams) {
        params.topMargin = dpToPx(context, dp!!)
        layoutParams = params
    }
}

/** Sets the vertical bias of a view laid out in a ConstraintLayout; other views are left as they are. */
fun View.setVerticalBias(bias: Float) {
    val params = layoutParams as? ConstraintLayout.LayoutParams ?: return
    params.verticalBias = bias
    layoutParams = params
}

internal fun ImageView.loadDrawable(
    drawable: ThemeBuilder.StorytellerResource.StorytellerDrawable?,
) {
    // Null clears the image with resource 0. A file loads asynchronously into this view through
    // Coil's singleton loader, without crossfade. A resource id is applied immediately.
    when (drawable) {
        null -> setImageResource(0)

        is ThemeBuilder.StorytellerResource.StorytellerDrawable.DrawableFile -> {
            val request = ImageRequest.Builder(context)
                .data(drawable.file)
                .target(ImageViewTarget(this))
                .crossfade(false)
                .build()
            Coil.imageLoader(context).enqueue(request)
        }

        is ThemeBuilder.StorytellerResource.StorytellerDrawable.DrawableResource -> {
            setImageResource(drawable.resId)
        }
    }
}

/**
 * Both the determinate and indeterminate tints get the same colour, so the bar shows it in either
 * mode.
 */
internal fun ProgressBar.setProgressTint(colorInt: Int) {
    progressTintList = ColorStateList.valueOf(colorInt)
    indeterminateTintList = ColorStateList.valueOf(colorInt)
}

internal fun AppCompatImageView.applyBackgroundDrawable(
    drawable: ThemeBuilder.StorytellerResource.StorytellerDrawable?,
) {
    // Follows the same branching as loadDrawable but for the background. In the file branch the
    // background is set only on a successful load, so a failed load leaves the previous background
    // in place.
    when (drawable) {
        null -> setBackgroundResource(0)

        is ThemeBuilder.StorytellerResource.StorytellerDrawable.DrawableFile -> {
            val request = ImageRequest.Builder(context)
                .data(drawable.file)
                .target(onSuccess = { result -> background = result })
                .crossfade(false)
                .build()
            Coil.imageLoader(context).enqueue(request)
        }

        is ThemeBuilder.StorytellerResource.StorytellerDrawable.DrawableResource -> {
            setBackgroundResource(drawable.resId)
        }
    }
}
