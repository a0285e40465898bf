/*
 * Maps a home-feed card and an integer selector to a no-argument click action that a card
 * component can call directly. invoke casts the card to the type the selector implies. It then
 * either hands the whole click to the view model, or records a tracking event through
 * CardClickTracker and opens a screen through the view model's openers or config. Selectors 0 to 6
 * each have their own branch, and any other value is treated as a barometer evolution card. A card
 * of the wrong type for its selector throws ClassCastException when clicked, not when the action
 * is constructed.
 */
package com.bradara.feature.homefeed.presentation

import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.navigation.ArticleDetailParams
import com.bradara.feature.core.navigation.RegCampaignConstants
import com.bradara.feature.core.tracking.card.CardClickTracker
import com.bradara.feature.eidos.tracking.EidosCardsTracking
import com.bradara.feature.homefeed.presentation.config.LoginType
import com.bradara.feature.homefeed.ui.models.BarometerEvolutionCardUiModel
import com.bradara.feature.homefeed.ui.models.HFArticleCardUiModel
import com.bradara.feature.homefeed.ui.models.HFCarouselStandingsModel
import com.bradara.feature.homefeed.ui.models.HFGalleryCardUiModel
import com.bradara.feature.homefeed.ui.models.HFStorytellerStorieUiModel
import com.bradara.feature.homefeed.ui.models.HomeFeedCardUiModel
import com.bradara.feature.homefeed.ui.models.SignupCardUiModel
import com.bradara.feature.homefeed.ui.models.SponsoredVideoCardUiModel

/**
 * Handler para ações de cards (clicks, etc)
 */
class HomeFeedCardClickAction(
    @JvmField val viewModel: HomeFeedV2ViewModel,
    @JvmField val card: HomeFeedCardUiModel,
    @JvmField val selector: Int
) : () -> Unit {

    /**
     * Argument-order variant of the primary constructor; it builds the same action.
     */
    constructor(
        card: HomeFeedCardUiModel,
        viewModel: HomeFeedV2ViewModel,
        selector: Int
    ) : this(viewModel, card, selector)

    override fun invoke() {
        when (selector) {
            0 -> {
                // Gallery tracking and navigation are left entirely to the view model.
                viewModel.onGalleryCardClicked(card as HFGalleryCardUiModel)
            }

            // Sign-up card, login button: tracked with the label "login" before the login flow
            // opens from the app-settings campaign.
            1 -> {
                val competitionId = (card as SignupCardUiModel).relevancyCompetition.competitionId
                CardClickTracker.trackCardClick(
                    clickedCard = viewModel.cardsTracking.createSignUpCard(
                        competitionId = competitionId, correlationId = null, loginType = "login"
                    )
                )
                viewModel.homeFeedConfig.openLogin(LoginType.LOGIN, RegCampaignConstants.APP_SETTINGS)
            }

            // Same card, create-account button: only the tracking label and the LoginType differ
            // from selector 1.
            2 -> {
                val competitionId = (card as SignupCardUiModel).relevancyCompetition.competitionId
                CardClickTracker.trackCardClick(
                    clickedCard = viewModel.cardsTracking.createSignUpCard(
                        competitionId = competitionId, correlationId = null, loginType = "create account"
                    )
                )
                viewModel.homeFeedConfig.openLogin(LoginType.SIGNUP, RegCampaignConstants.APP_SETTINGS)
            }

            // Sponsored video: no content id or data source is passed and the video is never
            // locked. The playlist type comes from the card instead of being derived from the
            // sponsor name.
            3 -> {
                val sponsoredVideoCard = card as SponsoredVideoCardUiModel
                viewModel.onVideoCardClicked(
                    contentId = null,
                    dataSource = null,
                    id = sponsoredVideoCard.id,
                    videoTitle = sponsoredVideoCard.title,
                    competitionId = sponsoredVideoCard.relevancyCompetition.competitionId,
                    sponsorName = sponsoredVideoCard.sponsorName,
                    isLocked = false,
                    subType = sponsoredVideoCard.subType,
                    playlistType = sponsoredVideoCard.playlistType
                )
            }

            4 -> {
                // Story cards skip click tracking and open the moments hub for the card's
                // competition, with the opener obtained through get at click time.
                val competitionId = (card as HFStorytellerStorieUiModel).relevancyCompetition.competitionId
                viewModel.momentsHubOpener.get().openMomentsHub(competitionId)
            }

            5 -> {
                val currentCard = card as HFCarouselStandingsModel
                // Only the first group supplies tracking ids; with no groups the competition id
                // falls back to "" and the round id to null.
                val cardModel = currentCard.carouselData.groups.firstOrNull()
                val competitionId = cardModel?.groupCompetitionId ?: ""
                val roundId = cardModel?.roundId
                val isLeagueFormatStandings = currentCard.isStandingsLeagueFormat
                // League-format standings are tracked as "open full table", all others as "open
                // full standings".
                val ctaLabel = if (isLeagueFormatStandings) {
                    "open full table"
                } else {
                    "open full standings"
                }
                val clickedCard = viewModel.cardsTracking.createTableCard(
                    correlationId = null,
                    competitionId = competitionId,
                    roundId = roundId,
                    ctaLabel = ctaLabel,
                    isLeagueFormatStandings = isLeagueFormatStandings
                )
                CardClickTracker.trackCardClick(clickedCard)
                // open takes no arguments, so the ids read above are used for tracking only.
                viewModel.cardsOpenersService.standingsOpener.open()
            }

            6 -> {
                val articleCard = card as HFArticleCardUiModel
                val competitionId = articleCard.relevancyCompetition.competitionId
                // The sponsor name is passed through resolveSponsorName with the competition id
                // before tracking, rather than taken from the card as it is.
                CardClickTracker.trackCardClick(
                    clickedCard = EidosCardsTracking.buildArticleCard(
                        correlationId = null,
                        competitionId = competitionId,
                        articleId = articleCard.articleCardUiModel.articleId,
                        title = articleCard.articleCardUiModel.title,
                        type = articleCard.articleCardUiModel.subType,
                        sponsorName = viewModel.cardsTracking.resolveSponsorName(
                            articleCard.articleCardUiModel.sponsorName,
                            competitionId
                        )
                    )
                )
                val articleParams = ArticleDetailParams.Builder()
                    .apply {
                        this.competitionId = competitionId
                        // Ticketing articles hide the banner and open by tag when remote settings
                        // hold TICKETS content for this competition with an article tag. Example:
                        // content found with a tag sets only articleTag, while content without a
                        // tag, or no content at all, sets articleId.
                        if (articleCard.articleCardUiModel.isTicketingArticle) {
                            hideBanner = true

                            viewModel.remoteSettingsRepository.findContent(
                                contentType = CoreContent.Type.TICKETS,
                                competitionId = competitionId
                            )?.let { ticketingArticle ->
                                ticketingArticle.articleTag?.let {
                                    articleTag = it
                                } ?: run {
                                    articleId = articleCard.articleCardUiModel.articleId
                                }
                            } ?: run {
                                articleId = articleCard.articleCardUiModel.articleId
                            }
                        } else {
                            // Non-ticketing articles always open by the card's article id, with
                            // the banner left at the builder's setting.
                            articleId = articleCard.articleCardUiModel.articleId
                        }
                    }.build()
                viewModel.cardsOpenersService.articleDetailOpener.open(params = articleParams)
            }

            else -> {
                // Every selector other than 0 to 6, negative ones included, lands here and
                // requires a barometer evolution card. Its competition, zone type and zone name go
                // to onPerformanceZoneClick.
                val barometerCard = card as BarometerEvolutionCardUiModel
                viewModel.onPerformanceZoneClick(
                    barometerCard.relevancyCompetition.competitionId,
                    barometerCard.zoneType,
                    barometerCard.zoneName
                )
            }
        }
    }
}
