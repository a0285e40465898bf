/*
 * Passes a video click on to ArticleNavigationListener.onClickVideo with all nine arguments in
 * order. Because of this, caption fills the videoHtml slot and url fills assetUrl.
 */
package com.bradara.feature.eidos.article

import android.content.Context
import java.util.Date

class GenericArticleItem3VideoClickListener(
    private val listener: ArticleNavigationListener
) : Function9<Double?, Double?, String?, String?, Date?, String?, String?, String, Context, Unit> {
    override fun invoke(
        width: Double?,
        height: Double?,
        url: String?,
        type: String?,
        date: Date?,
        thumbnail: String?,
        caption: String?,
        contentId: String,
        context: Context
    ) {
        listener.onClickVideo(
            width, height, url, type, date, thumbnail, caption, contentId, context
        )
    }
}
