/*
 * Declares the data source behind the ticketing page. Every content call is a suspend call keyed
 * by a ticketing id, and most also take a locale or language string. The team list needs only the
 * id. Only URL resolution runs synchronously.
 */
package com.bradara.feature.ticketing.api.repository

import com.bradara.feature.ticketing.api.model.ArticleHeaderModel
import com.bradara.feature.ticketing.api.model.BuyOfficialTicketsModel
import com.bradara.feature.ticketing.api.model.KeyStepsModel
import com.bradara.feature.ticketing.api.model.SelectYourTeamModel
import com.bradara.feature.ticketing.api.model.TicketingArticleFaqsModel
import com.bradara.feature.ticketing.api.model.TicketingArticlesModel

/**
 * The ticketing page's sections, each loaded for a ticketing (competition) id; null when a
 * section has no content.
 */
interface ITicketingRepository {
    /**
     * The only non-suspend member, so it can be called outside a coroutine; callers must handle a
     * null result.
     */
    fun resolveUrl(ticketingId: String): String?
    suspend fun getGoodToKnowSectionContent(ticketingId: String, locale: String): TicketingArticlesModel?
    suspend fun getBuyOfficialTicketsContent(ticketingId: String, locale: String): BuyOfficialTicketsModel?
    suspend fun getTeamsQualifiedForTournament(ticketingId: String): SelectYourTeamModel?
    suspend fun getFAQsArticleTag(ticketingId: String, language: String): TicketingArticleFaqsModel?
    suspend fun getKeyStepsContent(ticketingId: String, locale: String): KeyStepsModel?
    suspend fun getHowCanIGetTicketSectionContent(ticketingId: String, locale: String): TicketingArticlesModel?
    suspend fun getHeaderContent(ticketingId: String, locale: String): ArticleHeaderModel?
}
