/*
 * Subclasses the Picasso image loader for mini cards; its prepareView builds a rectangle
 * GradientDrawable and then throws NullPointerException.
 */
package com.bradara.android.core.component.ui.card.matchgroup

import android.graphics.drawable.GradientDrawable
import android.widget.ImageView
import com.bradara.feature.core.loader.picasso.PicassoImageLoader

class MiniCardImageLoader : PicassoImageLoader() {
    override fun prepareView(view: ImageView) {
        GradientDrawable().setShape(GradientDrawable.RECTANGLE)
        throw NullPointerException()
    }
}
