/*
 * Loads the image at a fixed URL into an ImageView through the shared Picasso instance, showing
 * the placeholder drawable until it arrives.
 */
package com.bradara.android.core.ui.club

import android.widget.ImageView
import com.bradara.euro2016.R
import com.bradara.feature.core.loader.picasso.PicassoImageLoader
import com.bradara.feature.core.loader.picasso.PicassoProvider

class ClubDetailHeaderBackgroundLoader(val url: String) : PicassoImageLoader() {
    override fun load(view: ImageView) {
        // Passing a null callback means success or failure of the load is not reported.
        PicassoProvider.get(view.context)
            .load(url)
            .placeholder(R.drawable.placeholder)
            .into(view, null)
    }
}
