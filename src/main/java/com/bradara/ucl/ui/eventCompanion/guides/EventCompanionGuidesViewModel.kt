/*
 * Turns the selected event-companion city into guide article cards for the screen. The init block
 * collects the shared city flow, and each value runs loadGuides, which fetches the city's tagged
 * content in the competition's locale, pairs each linked article with its first sponsor, filters
 * the articles by the competition's spectator tag keys and maps the rest to media cards. The
 * result is published through uiStateFlow as success or error, and a success also starts sponsor
 * impression reporting on the IO dispatcher. Instances come from the assisted factory, which
 * supplies the competition id and the city flow.
 */
package com.bradara.ucl.ui.eventCompanion.guides

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.android.core.component.ui.compose.eventcompanionscreen.guides.EventCompanionGuidesStateModel
import com.bradara.android.core.component.ui.compose.eventcompanionscreen.guides.IEventCompanionGuidesViewModel
import com.bradara.android.core.component.ui.compose.verticalmediacard.VerticalMediaCardModel
import com.bradara.android.core.component.ui.compose.verticalmediacard.VerticalMediaCardParams
import com.bradara.android.core.component.ui.compose.verticalmediacard.VerticalMediaCardTrackingParams
import com.bradara.android.core.helper.spectatortag.TagContentFilter
import com.bradara.android.core.rest.repository.EventCompanionRepository
import com.bradara.android.core.rest.repository.TicketsAndBenefitsRepository
import com.bradara.feature.common.datamodels.eventcompanion.EventCompanionCity
import com.bradara.feature.core.ads.service.SponsorsService
import com.bradara.feature.core.configuration.CompetitionGetterHelper
import com.bradara.feature.core.network.misc.Environment
import com.bradara.feature.core.tracking.card.ImpresssionTrackerManager
import com.bradara.feature.core.tracking.sponsor.SponsorImpressionDefinition
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.eventcompanion.utils.ECLanguageService
import com.bradara.features.eidos.api.models.AttributeFootball
import com.bradara.features.eidos.api.models.PhotoContentItem
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class EventCompanionGuidesViewModel @AssistedInject constructor(
    @Assisted private val eventCompanionCompetitionId: String,
    @Assisted private val selectedCityState: MutableStateFlow<EventCompanionCity?>,
    private val eventCompanionRepository: EventCompanionRepository,
    private val environment: Environment,
    private val ecLanguageService: ECLanguageService,
    private val sponsorService: SponsorsService,
    private val competitionGetterHelper: CompetitionGetterHelper,
    private val ticketsAndBenefitsRepository: TicketsAndBenefitsRepository,
) : ViewModel(), IEventCompanionGuidesViewModel {
    /**
     * Starts as Loading, but loadGuides only ever emits Success or Error, so later city changes
     * replace the previous result directly and the screen does not return to Loading.
     */
    override val uiStateFlow = MutableStateFlow<UIState<*>>(UIState.Loading)
    /**
     * Computed on first use by the tag filter and then reused for every later city, because it
     * depends only on the competition id.
     */
    private val contentFilterTags: List<String> by lazy {
        val compId = eventCompanionCompetitionId
        ticketsAndBenefitsRepository.getRegistrationSpectatorTagKeysForCompetition(compId)
    }

    init {
        // Reload the guides whenever another city is selected
        viewModelScope.launch {
            // Each city loads inside collectLatest, so a newly selected city cancels the earlier
            // city's load and only the selected city sets the state.
            selectedCityState.collectLatest { city ->
                loadGuides(city)
            }
        }
    }

    // Loads the guide articles of the city and emits them as media cards, or an error when there are none
    private suspend fun loadGuides(inputCity: EventCompanionCity?) {
        // Only one emit happens per load: every branch either yields the state passed here or
        // returns early after emitting its own error.
        uiStateFlow.emit(
            if (inputCity == null) {
                UIState.Error()
            } else {
                // A null container returns from loadGuides after emitting Error, so the outer emit
                // is skipped for this case.
                val container = eventCompanionRepository.getDataForCityByTag(
                    inputCity.spectatorTagName,
                    ecLanguageService.getLocaleForCompetition(eventCompanionCompetitionId),
                ) ?: return uiStateFlow.emit(UIState.Error())
                val competition = competitionGetterHelper.getCompetitionByContextId(eventCompanionCompetitionId)
                // Ids are taken in page-link order and looked up in the container's node map, so
                // the card order follows the link list. A missing list gives null and ends in
                // Error.
                container.data.links?.pagelink?.list
                    ?.map {
                        val node = container.nodes[it.id]
                        // Only the node's first sponsor is looked up, scoped to the competition
                        // and the article's phase. No sponsors, or a missing node, leave the
                        // sponsor null.
                        val sponsor = node?.attributes?.sponsors?.firstOrNull()?.let {
                            sponsorService.findSponsor(
                                it.sponsorCode,
                                competition.competitionId,
                                node.attributes.main.phase,
                            )
                        }
                        // The node may still be null here. Such pairs go through the tag filter
                        // with an empty tag list and are then dropped by the mapNotNull below.
                        sponsor to node
                    }?.filter { (_, node) ->
                        TagContentFilter.matchesTags(
                            contentFilterTags,
                            node?.attributes?.tags ?: emptyList(),
                        )
                    }?.mapNotNull { (sponsor, node) ->
                        val articleId = node?.id ?: return@mapNotNull null
                        val articleSection = node.attributes.main.section
                        node.attributes.let { att ->
                            VerticalMediaCardModel(
                                backgroundImageUrl = node.photo
                                    ?.let { PhotoContentItem.getHeroImageUrl(it, environment) } ?: "",
                                title = node.headline,
                                sponsorUrl = sponsor?.image,
                                sponsorCode = sponsor?.code,
                                params = att.footballEntities?.let {
                                    // For example, if the first stadium entity's id maps to
                                    // "North" in the city's mapping, the postfix is "North/". With
                                    // no stadium entity or no mapping entry it is "". Params stays
                                    // null when the node has no football entities.
                                    val stadiumPostfix =
                                        it.filterIsInstance<AttributeFootball.AttributeStadium>()
                                            .firstOrNull()
                                            ?.let {
                                                inputCity.stadiumTrackingNameMapping[it.stadiumId]
                                            }?.let { "$it/" }
                                            .orEmpty()
                                    VerticalMediaCardParams(
                                        articleId = articleId,
                                        competitionId = eventCompanionCompetitionId,
                                        trackingData = VerticalMediaCardTrackingParams(
                                            articleId = articleId,
                                            competitionId = eventCompanionCompetitionId,
                                            pageSection = articleSection,
                                            activeCityName = inputCity.cityNameENG,
                                            stadiumPostfix = stadiumPostfix,
                                            stadiumTrackingNameMapping = inputCity.stadiumTrackingNameMapping,
                                        ),
                                    )
                                },
                            )
                        }
                    }?.toList()
                    ?.let { cards ->
                        if (cards.isNotEmpty()) {
                            // The tracking job is launched in viewModelScope rather than the
                            // collecting coroutine, so selecting another city does not cancel
                            // reporting for cards already published.
                            UIState.Success(EventCompanionGuidesStateModel(cards)).also {
                                viewModelScope.launch(Dispatchers.IO) {
                                    trackSrps(cards)
                                }
                            }
                        } else {
                            // An empty card list, for example when the tag filter removes every
                            // article, is reported the same way as a failed fetch.
                            UIState.Error()
                        }
                    } ?: UIState.Error()
            },
        )
    }

    // Reports a sponsor impression for each sponsored card
    private fun trackSrps(cards: List<VerticalMediaCardModel>) {
        // Cards without a sponsor code are skipped, so each sponsored card queues exactly one
        // impression per successful load.
        cards.forEach { card ->
            card.sponsorCode
                ?.let { sponsor ->
                    (
                        SponsorImpressionDefinition.Builder(
                            sponsor,
                            "branded-card",
                            "card",
                        ).apply {
                            // Uses the article id as the impression's custom id. It is null when
                            // the card has no params because the article had no football entities.
                            customId = card.params?.articleId
                        }
                            ?.build() as? SponsorImpressionDefinition
                        )
                        ?.let {
                            // Queues the impression with the shared sponsor tracker. A build
                            // result that is not a SponsorImpressionDefinition fails the safe cast
                            // and is not queued.
                            ImpresssionTrackerManager.Sponsor.enqueue(it)
                        }
                }
        }
    }

    companion object

    @AssistedFactory
    interface Factory {
        /**
         * The competition id becomes eventCompanionCompetitionId. The caller keeps ownership of
         * the city flow, and any value it sets later triggers a fresh load in this ViewModel.
         */
        fun create(
            inputCompetitionId: String,
            selectedCityState: MutableStateFlow<EventCompanionCity?>,
        ): EventCompanionGuidesViewModel
    }
}
