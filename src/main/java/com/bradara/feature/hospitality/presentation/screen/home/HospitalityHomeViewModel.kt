package com.bradara.feature.hospitality.presentation.screen.home

import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.android.core.helper.CardType
import com.bradara.android.core.helper.MatchUnitCompositionMapper
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.rest.match.MatchWrapperRepository
import com.bradara.euro2016.R
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.components.dialog.AlertDialogComposeData
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.Language
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.core.configuration.CompetitionGetterHelper
import com.bradara.feature.core.navigation.ArticleDetailParams
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.hospitality.compose.models.HospitalityArticleItem
import com.bradara.feature.hospitality.compose.models.HospitalityItem
import com.bradara.feature.hospitality.compose.models.HospitalityMatchItem
import com.bradara.feature.hospitality.compose.models.HospitalityMoreOrLessItem
import com.bradara.feature.hospitality.compose.models.HospitalityPredictorItem
import com.bradara.feature.hospitality.compose.models.HospitalitySupportedLanguageItem
import com.bradara.feature.hospitality.data.model.HospitalityUserDataModel.HospitalityPassDataType
import com.bradara.feature.hospitality.data.repository.HospitalityRepository
import com.bradara.feature.hospitality.presentation.screen.root.HospitalityTrackingHelper
import com.bradara.features.eidos.api.models.spectator.SpectatorContentListNode
import com.bradara.features.eidos.api.models.spectator.SpectatorEventSubType
import com.bradara.features.eidos.api.models.spectator.SpectatorEventType
import com.bradara.features.eidos.api.repository.EidosRepository
import com.bradara.feature.hospitality.presentation.screen.home.HospitalityIdpHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.Locale

@HiltViewModel
class HospitalityHomeViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val hospitalityRepository: HospitalityRepository,
    private val eidosRepository: EidosRepository,
    private val matchWrapperRepository: MatchWrapperRepository,
    private val hispitalityIdpHelper: HospitalityIdpHelper,
    private val matchUnitCompositionMapper: MatchUnitCompositionMapper,
    private val rsRepository: RSRepository,
    private val competitionGetterHelper: CompetitionGetterHelper,
    private val tracker: HospitalityTrackingHelper,
    private val uiResources: UefaUiResourcesProvider<CoreUiResources>
) : ViewModel() {

    val competitionId = savedStateHandle.get<String>("competitionId")

    /**
     * Only user data with a pass type loads the hub. flatMapLatest cancels a hub load still in
     * progress when new user data arrives. The upstream stays active for 5 s after the last
     * collector leaves.
     */
    val uiState = hospitalityRepository.localDataSource.getUserData()
        .filter { it.passType != null }
        .flatMapLatest { data ->
            loadHub(
                competitionId = data.competitionId,
                hubId = data.hubId,
                userName = data.userName,
                passType = data.passType
            )
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), UIState.Loading)

    private val mutableScreenState = MutableStateFlow<HospitalityHomeScreenDataModel?>(null)
    val screenState: StateFlow<HospitalityHomeScreenDataModel?> = mutableScreenState

    init {
        // Greeting depends on the current hour of the day
        val calendar = Calendar.getInstance()
        val hour = calendar[Calendar.HOUR_OF_DAY]
        // The three ranges cover every hour from 0 to 23, so the else branch never runs. The
        // greeting is picked once here and does not change while this ViewModel lives.
        val greeting = when (hour) {
            in 0..11 -> R.string.event_companion_welcome_message_morning
            in 12..16 -> R.string.event_companion_welcome_message_afternoon
            in 17..23 -> R.string.event_companion_welcome_message_evening
            else -> throw IllegalStateException()
        }

        viewModelScope.launch {
            // Every user data emission rebuilds the model with alertDialogData = null, so an open
            // dialog is cleared whenever user data changes.
            hospitalityRepository.localDataSource.getUserData().collect { userData ->
                mutableScreenState.emit(
                    HospitalityHomeScreenDataModel(
                        alertDialogData = null,
                        welcomeMessage = greeting,
                        passTypeName = userData.passType?.stringResId,
                        welcomeUK = uiResources.getUiResources(competitionId).hospitalityHeaderBackground,
                        welcomeLC = uiResources.getUiResources(competitionId).noStatsAvailable
                    )
                )
            }
        }
    }

    private fun loadHub(
        competitionId: String?,
        hubId: String?,
        userName: String?,
        passType: HospitalityPassDataType?
    ): Flow<UIState<HospitalityHomeScreenStateModel>> {
        return if (competitionId != null && hubId != null) {
            // competitionId goes in as matchId and hubId as eventId, so remote settings lookups
            // below are keyed by the competition id.
            flow { emit(eidosRepository.getSpectatorContentList("HOSPITALITY.HP", DEFAULT_LANGUAGE)) }
                .map { nodes -> nodes.map { node -> loadCardContent(competitionId, hubId, node, passType) } }
                .flatMapLatest { cardFlows ->
                    combine(cardFlows) { items ->
                        val matchItem = items.filterIsInstance<HospitalityMatchItem>().firstOrNull()?.matchItem
                        // This runs on every combined emission, so the hub screen is tracked again
                        // whenever any card flow emits.
                        matchItem?.let {
                            tracker.trackHubScreen(competitionGetterHelper.getCompetition(competitionId), passType, it)
                        }
                        // Articles are fetched in the default language, so other languages get a notice item
                        val allItems = if (items.filterIsInstance<HospitalityArticleItem>().firstOrNull() != null &&
                            LanguageHelper.getCurrentLanguage().toLowercaseString() !=
                            DEFAULT_LANGUAGE.lowercase(Locale.getDefault())
                        ) {
                            // The notice is always added after the last card.
                            items.toMutableList().apply { add(HospitalitySupportedLanguageItem) }
                        } else {
                            items.toList()
                        }
                        // Null entries come from unsupported node types, disabled sections or
                        // failed lookups, and their cards are simply left out.
                        val visibleItems = allItems.filterNotNull()
                        val articleParams =
                            items.filterIsInstance<HospitalityArticleItem>().firstOrNull()?.articleDetailParams
                        UIState.Success(HospitalityHomeScreenStateModel(userName, visibleItems, articleParams))
                    }
                }
        } else {
            // Without a competition id or hub id the screen shows an error instead of cards.
            flow { emit(UIState.Error(error = Throwable("Missing data"))) }
        }
    }

    fun changePassTypeClicked(message: AnnotatedString, onPassTypeReset: () -> Unit) {
        viewModelScope.launch {
            val data = AlertDialogComposeData(
                text = message,
                selectionAction = AlertDialogComposeData.SelectionAction(
                    ComposeStringBuilder(R.string.hospitality_change_pass_type_confirmation_button),
                    null
                ) {
                    viewModelScope.launch {
                        tracker.trackResetPassTypeClick()
                        hospitalityRepository.resetPassType()
                    }
                    // This runs right away, without waiting for the tracking call or the reset to
                    // finish.
                    onPassTypeReset()
                },
                cancelAction = AlertDialogComposeData.Action(ComposeStringBuilder(R.string.core_lib_cancel)) {
                    mutableScreenState.value = mutableScreenState.value?.copy(alertDialogData = null)
                },
                onDismiss = {
                    mutableScreenState.value = mutableScreenState.value?.copy(alertDialogData = null)
                }
            )
            // If no screen state has been emitted yet, the copy is null and no dialog appears.
            mutableScreenState.emit(mutableScreenState.value?.copy(alertDialogData = data))
        }
    }

    suspend fun loadCardContent(
        matchId: String,
        eventId: String,
        node: SpectatorContentListNode,
        passType: HospitalityPassDataType?
    ): Flow<HospitalityItem?> {
        return when (node.eventType) {
            SpectatorEventType.MATCH_UNIT -> {
                val match = try {
                    // A failed match lookup is swallowed, so the match card is left out instead of
                    // failing the hub.
                    matchWrapperRepository.loadMatchById(eventId)
                } catch (throwable: Throwable) {
                    null
                }
                val hospitalityMatchItem =
                    match?.let {
                        HospitalityMatchItem(
                            matchUnitCompositionMapper.toMatchItem(
                                matchWrapper = it,
                                cardType = CardType.M
                            )
                        )
                    }
                flowOf(hospitalityMatchItem)
            }
            SpectatorEventType.GAMING -> {
                when (node.eventSubType) {
                    SpectatorEventSubType.MATCH_PREDICTOR -> loadPredictorCard(matchId, eventId)
                    SpectatorEventSubType.MORE_OR_LESS -> {
                        if (isSectionEnabled(CoreContent.Type.MORE_OR_LESS, matchId)) {
                            // eventId must be numeric here, or toInt throws NumberFormatException.
                            flowOf(HospitalityMoreOrLessItem(eventId.toInt()))
                        } else {
                            flowOf(null)
                        }
                    }
                    else -> flowOf(null)
                }

            }
            SpectatorEventType.HOSPITALITY -> {
                when (node.eventSubType) {
                    SpectatorEventSubType.ARTICLE -> loadArticleContent(eventId, passType)
                    else -> flowOf(null)
                }
            }

            else -> {
                flowOf(null)
            }
        }
    }

    fun isSectionEnabled(type: CoreContent.Type, matchId: String): Boolean {
        // Returns false when there is no hospitality content, no sections, or no enabled section
        // of the given type.
        return rsRepository.getContent(CoreContent.Type.HOSPITALITY, matchId)?.sections?.find {
            it.type == type && it.enabled
        }?.enabled == true
    }

    companion object {
        private val DEFAULT_LANGUAGE = Language.EN.toString()
    }

    suspend fun loadArticleContent(
        id: String,
        passType: HospitalityPassDataType?
    ): Flow<HospitalityArticleItem?> {
        // Unlike the match card, exceptions from this lookup are not caught here.
        val matchWrapper: MatchWrapper? = matchWrapperRepository.loadMatchById(id)
        val teamId = matchWrapper?.match?.homeTeam?.id
        // Other pass types search with an empty keyword.
        val keyword = when (passType) {
            HospitalityPassDataType.CHAMPIONS_LEAGUE -> "Hospitality Champions Club"
            HospitalityPassDataType.VIP -> "Hospitality VIP"
            else -> ""
        }
        // With no home team id, no articles are fetched and no article card is produced.
        val article = teamId?.let {
            eidosRepository.getTeamArticles(
                locationId = it,
                language = DEFAULT_LANGUAGE.lowercase(Locale.getDefault()),
                keywords = keyword
            )?.firstOrNull()
        }

        val builder = ArticleDetailParams.Builder()
        builder.articleId = article?.id
        // The article detail opened from the hub shows no ads, bookmark, comments, share or
        // related content.
        builder.hideAds = true
        builder.hideBookmark = true
        builder.hideComments = true
        builder.hideShare = true
        builder.showRelatedContent = false

        return flowOf(article?.let {
            HospitalityArticleItem(builder.build())
        })
    }

    suspend fun loadPredictorCard(matchId: String, predictorId: String): Flow<HospitalityItem?> {
        return if (isSectionEnabled(CoreContent.Type.PREDICTOR_V2, matchId))
            // catch comes before map, so a failed fetch and each successful emission both yield
            // the same predictor item. The card shows whenever the section is enabled.
            hispitalityIdpHelper.fetchPredictor()
                .catch { emit(HospitalityPredictorItem(predictorId)) }
                .map { HospitalityPredictorItem(predictorId) }
        else flowOf(null)
    }

}
