/*
 * Turns an eidos ContentData page into the ticketing header, taking its landscape image, headline,
 * summary and at most two link buttons.
 */
package com.bradara.feature.ticketing.api.mapper

import com.bradara.feature.core.network.misc.Environment
import com.bradara.feature.ticketing.api.model.ArticleHeaderModel
import com.bradara.feature.ticketing.api.model.ButtonData
import com.bradara.features.eidos.api.models.ContentData
import com.bradara.features.eidos.api.models.LinkContentItem

object TicketingResponseMapper {
    fun toArticleHeaderModel(data: ContentData, environment: Environment) : ArticleHeaderModel {
        // Only link items count as buttons. With three links, the third is dropped, and null
        // content gives no buttons at all.
        val buttons = data.content?.filterIsInstance<LinkContentItem>()
        val primaryButton = buttons?.getOrNull(0)
        val secondaryButton = buttons?.getOrNull(1)

        // A missing headline, summary or button text becomes an empty string, but a button's href
        // may stay null.
        return ArticleHeaderModel(
            imageUrl = data.getLandscapeImageUrl(environment),
            title = data.headline ?: "",
            summary = data.summary ?: "",
            primaryButton = primaryButton?.let { ButtonData(it.text ?: "", it.attributes.href) },
            secondaryButton = secondaryButton?.let { ButtonData(it.text ?: "", it.attributes.href) }
        )
    }
}
