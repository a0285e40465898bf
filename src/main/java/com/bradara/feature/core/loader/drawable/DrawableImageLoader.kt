/*
 * Fills an ImageView with a fixed club placeholder drawable, and clears it by removing its bitmap.
 */
package com.bradara.feature.core.loader.drawable

import android.widget.ImageView
import com.bradara.euro2016.R
import com.bradara.feature.core.loader.ImageLoader

class DrawableImageLoader : ImageLoader {
    override fun showPlaceholder(view: ImageView) {
        view.setImageResource(R.drawable.placeholder_club)
    }

    override fun clear(view: ImageView) {
        view.setImageBitmap(null)
    }
}
