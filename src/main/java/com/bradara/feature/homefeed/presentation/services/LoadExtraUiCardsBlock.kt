/*
 * Builds the final list of home feed cards by turning each teaser into a UI card concurrently,
 * then filtering and enriching that list in a fixed order. After signup-card filtering,
 * leaderboard ads are spliced in when a sponsor banner config exists. A Storyteller stories card
 * then goes to the front, an event companion card goes to the front or right after it, and a
 * sponsors card is ensured at the end. The service supplies every repository and provider used,
 * and because all steps insert into one mutable list by index, their order decides the final
 * positions.
 */
package com.bradara.feature.homefeed.presentation.services

import android.content.Context
import com.torsano.Storyteller
import com.bradara.android.core.component.ui.compose.spectatorcard.SpectatorCardModel
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.FeedItemTeaser
import com.bradara.feature.eventcompanion.model.EventCompanionSpectatorCard
import com.bradara.feature.eventcompanion.model.NoCard
import com.bradara.feature.eventcompanion.model.SpectatorCard
import com.bradara.feature.eventcompanion.model.TargetedMessageCard
import com.bradara.feature.eventcompanion.utils.ECStrings
import com.bradara.feature.homefeed.presentation.utils.createLeaderboard
import com.bradara.feature.homefeed.presentation.utils.filterSignupCards
import com.bradara.feature.homefeed.ui.models.EventCompanionCardUiModel
import com.bradara.feature.homefeed.ui.models.GamingRailUiModel
import com.bradara.feature.homefeed.ui.models.HFStorytellerStorieUiModel
import com.bradara.feature.homefeed.ui.models.HomeFeedCardUiModel
import com.bradara.feature.homefeed.ui.models.SponsorsCardUiModel
import com.bradara.feature.storyteller.StoryTellerCellType
import com.bradara.feature.storyteller.tracking.StorytellerTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import timber.log.Timber

/**
 * Used as a suspend function of the caller's scope, so the per-teaser work runs as children of
 * that scope; each child also receives the whole teaser list.
 */
internal class LoadExtraUiCardsBlock(
    private val teasers: List<FeedItemTeaser>,
    private val service: HomeFeedCardsUiService,
    private val showAll: Boolean,
    private val context: Context,
) : suspend (CoroutineScope) -> List<HomeFeedCardUiModel> {
    override suspend fun invoke(scope: CoroutineScope): List<HomeFeedCardUiModel> {
        // awaitAll keeps teaser order and nulls are dropped; distinctBy keys every
        // GamingRailUiModel to true so all rails collapse into the first one, while other cards
        // key on themselves and only equal duplicates vanish.
        val uiCards = teasers
            .map { cardData -> scope.async { ExtraUiCardBlock(context, cardData, service, teasers).run() } }
            .awaitAll()
            .filterNotNull()
            // Only one gaming rail is kept
            .distinctBy { if (it is GamingRailUiModel) true else it }
        // Mutable because every later step inserts by index.
        val filteredUiCards = uiCards
            .filterSignupCards(showAll)
            .toMutableList()

        val adBannerProvider = service.adBannerProvider
        val rsRepository = service.rsRepository
        val competition = service.competitionSwitcher.getSelectedCompetition()
        // A null competitionId is passed as an empty string to both the config and phase lookups.
        val sponsorConfiguration = rsRepository.getSponsorConfig(
            CoreContent.Type.HOME,
            competition.competitionId.orEmpty(),
            service.competitionStructureRepository.getPhase(competition.competitionId.orEmpty(), "defaultPhase"),
        )

        //Leaderboard middle of content
        if (sponsorConfiguration != null && sponsorConfiguration.bannerConfig != null) {
            // Positions are indices into the growing list, so each inserted ad shifts later cards
            // and later positions already count earlier ads.
            val positions =
                listOf(
                    2,
                    6,
                    12,
                    18,
                    24,
                    35,
                )

            if (filteredUiCards.size > 2) {
                positions.forEachIndexed { index: Int, adPosition: Int ->
                    val isLastIndex = index == positions.lastIndex
                    // An ad is enabled when it is the last slot or the list is longer than the
                    // next slot. Example with 10 cards: slot 2 is enabled (10 > 6) and inserted,
                    // giving 11; slot 6 is disabled (11 > 12 fails) but inserted, giving 12; slot
                    // 12 is skipped because 12 > 12 fails.
                    val isSuitableSize = filteredUiCards.size > (positions.getOrNull(index + 1) ?: filteredUiCards.size)
                    val isEnabledAd = isLastIndex || isSuitableSize
                    // The leaderboard is created for every slot, even ones not inserted.
                    val leaderboard = adBannerProvider.createLeaderboard(adPosition, isEnabledAd)

                    // Inserts only where a card already sits at that index and the card just
                    // before it is not a sponsors card.
                    if (filteredUiCards.size > adPosition && filteredUiCards.getOrNull(adPosition - 1) !is SponsorsCardUiModel) {
                        filteredUiCards.add(adPosition, leaderboard)
                    }
                }
            } else if (filteredUiCards.isNotEmpty()) {
                // With one or two cards a disabled slot-2 leaderboard goes before the last card;
                // with one card that means the very front.
                filteredUiCards.add(
                    filteredUiCards.lastIndex,
                    adBannerProvider.createLeaderboard(2, false),
                )
            }
        }

        //Storyteller stories card
        val themeConfig = service.themeProvider.get().theme
        val selectedCompetition = service.competitionSwitcher.getSelectedCompetition()
        val storytellerEnabled =
            rsRepository.getContent2(CoreContent.Type.STORYTELLER_STORIES, selectedCompetition.competitionId)?.enabled ?: false
        if (storytellerEnabled) {
            val cat = rsRepository.getContent2(CoreContent.Type.STORYTELLER_STORIES, selectedCompetition.competitionId)?.storytellerCategories ?: emptyList()
            // Index 0 puts the stories card ahead of everything added so far, shifting all
            // leaderboard positions by one.
            filteredUiCards.add(0, HFStorytellerStorieUiModel(selectedCompetition, StoryTellerCellType.STORIES_LIST_ROUND, cat, themeConfig, null))

            //Storyteller Tracking

            Storyteller.setStorytellerDelegate(
                storytellerDelegate =
                    StorytellerTracker(
                        type = StorytellerTracker.Type.TOP,
                        tabKey = selectedCompetition,
                        linkNavigationHandler = service.linkNavigationHandler,
                    ),
            )
        }

        //Event companion card
        val uiResourcesProvider = service.uiResourcesProvider
        val competitionGetterHelper = service.competitionGetterHelper
        val ecLanguageService = service.ecLanguageService
        // A null from the service is handled the same as NoCard.
        val spectatorCard: EventCompanionSpectatorCard = service.eventCompanionSpectatorCardService.getSpectatorCard() ?: NoCard
        val competitionSetting: EventCompanionCardUiModel? =
            when (spectatorCard) {
                NoCard -> {
                    Timber.d("HomeFeed EC NoCard")
                    null
                }

                is SpectatorCard -> {
                    val updatesCount = spectatorCard.numberOfUnreadPosts
                    val isTicketHolder = spectatorCard.hasTicket
                    val city = spectatorCard.city
                    // The card's own ecmId wins; the city's competition is the fallback.
                    val ecCompetitionId = spectatorCard.ecmId ?: city.competitionId
                    Timber.d("HomeFeed EC SpectatorCard")
                    val ecCompetition = competitionGetterHelper.getCompetitionByContextId(ecCompetitionId)
                    // A null hasTicket counts as no ticket; the city's localized name fills the
                    // title's format argument.
                    val title = ecLanguageService.get().resolveTranslation(
                        ecCompetitionId,
                        if (isTicketHolder == true) ECStrings.SPECTATOR_CARD_TICKET_HOLDER_TITLE else ECStrings.SPECTATOR_CARD_NO_TICKET_HOLDER_TITLE,
                    ).format(city.getNameLocalized())
                    val description = ecLanguageService.get().resolveTranslation(
                        ecCompetitionId,
                        if (isTicketHolder == true) ECStrings.SPECTATOR_CARD_TICKET_HOLDER_DESCRIPTION else ECStrings.SPECTATOR_CARD_TICKET_NO_HOLDER_DESCRIPTION,
                    )
                    val disclaimer = ecLanguageService.get().translateIfNoConflict(ecCompetitionId, ECStrings.DISCLAIMER_TEXT)
                    // The updates text exists only for a positive unread count, otherwise it stays
                    // null.
                    val newUpdates =
                        if (updatesCount > 0) ecLanguageService.get().formatPluralTranslation(ecCompetitionId, updatesCount, ECStrings.NEW_UPDATES) else null
                    val spectatorCardModel = SpectatorCardModel(
                        city.id,
                        SpectatorCardModel.TopDataModel(title, description, updatesCount, alertMessage = disclaimer, updatesText = newUpdates),
                    )
                    val icon = uiResourcesProvider.get().getResourcesForCompetition(ecCompetitionId).getSpectatorCardBackground()
                    EventCompanionCardUiModel(ecCompetition, spectatorCardModel, null, spectatorCard.isOnboarded, ecCompetitionId, icon)
                }

                is TargetedMessageCard -> {
                    Timber.d("HomeFeed EC TargetedMessageCard")
                    val message = spectatorCard.data
                    val ecCompetitionId = message.competitionId
                    val ecCompetition = competitionGetterHelper.getCompetitionByContextId(ecCompetitionId)
                    val icon = uiResourcesProvider.get().getResourcesForCompetition(ecCompetitionId).getTargetedBackground()
                    // Targeted messages carry no spectator model and are always marked not
                    // onboarded.
                    EventCompanionCardUiModel(ecCompetition, null, message, false, ecCompetitionId, icon)
                }
            }

        if (competitionSetting != null) {
            // Keeps the stories card first when present, so the companion card lands at index 1.
            filteredUiCards.add(
                index = if (filteredUiCards.firstOrNull() is HFStorytellerStorieUiModel) 1 else 0,
                element = competitionSetting,
            )
        }

        // Appends a sponsors card unless one is already last, so there is at most one added here.
        if (filteredUiCards.lastOrNull() !is SponsorsCardUiModel) {
            filteredUiCards.add(service.buildSponsorsCard())
        }
        // Returns a read-only copy so callers cannot change the working list.
        return filteredUiCards.toList()
    }
}
