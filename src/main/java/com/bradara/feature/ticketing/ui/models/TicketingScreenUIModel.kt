/*
 * Holds each section of the ticketing screen as a nullable value, so any section can be missing on
 * its own.
 */
package com.bradara.feature.ticketing.ui.models

/**
 * The ticket categories URL, competition tracking name and competition id are nullable too, and
 * copy() can replace any one field.
 */
data class TicketingScreenUIModel(
    val articleHeaderUIModel: ArticleHeaderUIModel?,
    val hostCities: TicketingHostCities?,
    val goodToKnowCarrousel: TicketingArticleCarouselUIModel?,
    val howCanIGetTicketsCarrousel: TicketingArticleCarouselUIModel?,
    val landeLia: SelectYourTeamUIModel?,
    val keySteps: KeyStepsUIModel?,
    val ticketCategoriesUrl: String?,
    val buyOfficialTickets: BuyOfficialTicketsUIModel?,
    val ticketingFAQs: TicketingArticleFaqsUIModel?,
    val competitionTrackingName: String?,
    val competitionId: String?,
)
