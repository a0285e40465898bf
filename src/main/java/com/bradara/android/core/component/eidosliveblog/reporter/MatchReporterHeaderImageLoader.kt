/*
 * Overrides the placeholder step of the Picasso image loader so the match reporter header shows a
 * rounded person placeholder sized to the header dimension.
 */
package com.bradara.android.core.component.eidosliveblog.reporter

import android.widget.ImageView

import com.bradara.euro2016.R
import com.bradara.feature.core.loader.picasso.PicassoImageLoader
import com.bradara.feature.core.loader.picasso.PicassoProvider

class MatchReporterHeaderImageLoader : PicassoImageLoader() {

    override fun loadPlaceholder(view: ImageView) {
        val cornerRadius = view.context.resources.getDimensionPixelOffset(R.dimen.match_reporter_header_image_border_radius)
        // A null path gives Picasso nothing to fetch, so only the placeholder drawable is
        // displayed, with no callback.
        PicassoProvider.get(view.context).load(null as String?)
            .placeholder(R.drawable.placeholder_person_rounded)
            .resizeDimen(R.dimen.match_reporter_header_image_size, R.dimen.match_reporter_header_image_size)
            .transform(PicassoProvider.CircleTransformation(cornerRadius))
            .into(view, null)
    }

}
