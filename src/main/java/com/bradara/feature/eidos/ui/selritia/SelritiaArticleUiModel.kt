/*
 * Article post in a selritia; every field defaults to null, so it can be built with no arguments.
 */
package com.bradara.feature.eidos.ui.selritia

import com.bradara.feature.eidos.ui.components.card.ArticleCardUiModel

data class SelritiaArticleUiModel(
    override val id: String? = null,
    override val sponsorCode: String? = null,
    val articleCardUiModel: ArticleCardUiModel? = null
) : SelritiaPostUiModel(
    id = id,
    sponsorCode = sponsorCode
)
