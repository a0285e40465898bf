/*
 * Builds the state of the hospitality hub screen from the stored hospitality registration. Each
 * change to the stored user data rebuilds two streams: a header model (greeting, pass type
 * subtitle, competition artwork, optional alert dialog) and, while a pass type is set, a list of
 * card composables. The list is built from a spectator content list: each node becomes a flow with
 * one card item or null, and `combine` merges those flows in node order into the screen's items.
 * Dialog callbacks and the pass type reset write to the same local data source that feeds both
 * streams, so the screen refreshes on its own after a reset.
 */
package com.bradara.feature.hospitality.presentation.screen.home

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.android.core.helper.CardType
import com.bradara.android.core.helper.MatchUnitCompositionMapper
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
import com.bradara.features.eidos.api.source.loadContentByHomeTeamId
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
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

    /**
     * Navigation argument; may be null. It is only used when the stored registration has no
     * competition id, to pick the header resources.
     */
    val competitionId = savedStateHandle.get<String>("competitionId")

    // A tap on a match card; the screen collects it and opens the match.
    private val matchClicks = MutableSharedFlow<HospitalityMatchItem>(extraBufferCapacity = 1)
    /**
     * With a buffer of one, `tryEmit` from a card tap holds one click while the collector is busy.
     * A further click before that one is taken is dropped, and with no collector at all the click
     * is lost.
     */
    val matchClicksFlow: SharedFlow<HospitalityMatchItem> = matchClicks

    /**
     * Emissions with no pass type are filtered out, so after a reset the last hub state stays
     * until a new pass type is saved. `flatMapLatest` cancels a hub load still running when new
     * user data arrives. The `catch` sits inside it, so a failed load becomes an `Error` state
     * without ending the outer stream. The upstream is kept for five seconds after the last
     * subscriber leaves and starts as `Loading`.
     */
    val uiState: StateFlow<UIState<HospitalityHomeScreenStateModel>> = hospitalityRepository.localDataSource.getUserData()
        .filter { it.passType != null }
        .flatMapLatest { data ->
            loadHub(
                competitionId = data.competitionId,
                matchId = data.matchId,
                accessCode = data.code,
                passType = data.passType
            ).catch { emit(UIState.Error(e = it)) }
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), UIState.Loading)

    /**
     * Stays null until the first user data emission, and dialog updates keep it null until then.
     */
    private val mutableScreenState = MutableStateFlow<HospitalityHomeScreenDataModel?>(null)
    val screenState: StateFlow<HospitalityHomeScreenDataModel?> = mutableScreenState

    init {
        // Greeting depends on the current hour of the day
        val calendar = Calendar.getInstance()
        // The hour is read once, when the view model is created, so the greeting does not change
        // while the screen stays open. For example, hour 12 gives the afternoon message and hour
        // 17 the evening message.
        val hour = calendar[Calendar.HOUR_OF_DAY]
        val greeting = when (hour) {
            in 0..11 -> R.string.event_companion_welcome_message_morning
            in 12..16 -> R.string.event_companion_welcome_message_afternoon
            in 17..23 -> R.string.event_companion_welcome_message_evening
            else -> throw IllegalStateException()
        }

        // This collection runs for the whole life of the view model, separately from `uiState`. It
        // also receives emissions without a pass type, which then give a null subtitle.
        viewModelScope.launch {
            // Every user data emission rebuilds the model with no dialog, so an open dialog is
            // cleared whenever user data changes.
            hospitalityRepository.localDataSource.getUserData().collect { userData ->
                // The header follows the competition of the registration.
                val resources = (userData.competitionId ?: competitionId)
                    ?.let { uiResources.getResourcesForCompetition(it) } ?: uiResources.getUiResources()
                mutableScreenState.emit(
                    HospitalityHomeScreenDataModel(
                        alertDialogComposeData = null,
                        titleResId = greeting,
                        subtitleResId = userData.passType?.stringResId,
                        backgroundHeaderResId = resources.getHospitalityHeaderBackground(),
                        errorResId = resources.getNoStatsAvailable()
                    )
                )
            }
        }
    }

    /**
     * Parameters come from the stored user data, so each change to the registration reloads the
     * content list and every card.
     */
    private fun loadHub(
        competitionId: String?,
        matchId: String?,
        accessCode: String?,
        passType: HospitalityPassDataType?
    ): Flow<UIState<HospitalityHomeScreenStateModel>> {
        // The content list is fetched once per call. `loadCardContent` is called for each node in
        // turn, so card lookups that are not flows run one after another before any card is shown.
        return if (competitionId != null && matchId != null) {
            // competitionId goes in as matchId and the registered match as eventId, so remote
            // settings lookups below are keyed by the competition id.
            flow { emit(eidosRepository.loadSpectatorContentListByUrl("HOSPITALITY.HP", DEFAULT_LANGUAGE)) }
                .map { nodes -> nodes.map { node -> loadCardContent(competitionId, matchId, node, passType) } }
                .flatMapLatest { cardFlows ->
                    // No card at all still ends the loading, with an empty hub.
                    if (cardFlows.isEmpty()) return@flatMapLatest flowOf(UIState.Success(HospitalityHomeScreenStateModel(accessCode, ArrayList(), null)))
                    // `combine` emits only after every card flow has emitted at least once. It
                    // then emits again each time any card flow emits; only the predictor card can
                    // emit more than once, as every other branch returns a single-value flow.
                    combine(cardFlows) { items ->
                        val matchItem = items.filterIsInstance<HospitalityMatchItem>().firstOrNull()?.matchItem
                        matchItem?.let {
                            // Runs on every combined emission, so each new predictor emission
                            // tracks the hub screen again. No tracking happens when no match card
                            // was produced.
                            tracker.trackHubScreen(competitionGetterHelper.getCompetitionByContextId(competitionId), passType, it)
                        }
                        // Articles are fetched in the default language, so other languages get a notice item
                        val allItems: List<HospitalityItem?> = if (items.filterIsInstance<HospitalityArticleItem>().firstOrNull() != null &&
                            LanguageHelper.getCurrentLanguage().toLowercaseString() !=
                            DEFAULT_LANGUAGE.lowercase(Locale.getDefault())
                        ) {
                            // The notice goes after all other cards. For example, an article card
                            // with the current language differing from the default gives the cards
                            // in node order followed by the notice.
                            items.toMutableList<HospitalityItem?>().apply { add(HospitalitySupportedLanguageItem) }
                        } else {
                            items.toList()
                        }
                        // Null entries come from unsupported node types, disabled sections or
                        // failed lookups, and their cards are simply left out. Each card is drawn
                        // by its kind; a match card reports its tap.
                        val visibleItems = ArrayList<@Composable () -> Unit>()
                        allItems.filterNotNull().forEach { item ->
                            visibleItems.add { HospitalityItemContent(item = item, onClick = { matchClicks.tryEmit(it) }) }
                        }
                        // Only the first article card's parameters reach the screen model, even
                        // when several article nodes exist.
                        val articleParams =
                            items.filterIsInstance<HospitalityArticleItem>().firstOrNull()?.articleParams
                        UIState.Success(HospitalityHomeScreenStateModel(accessCode, visibleItems, articleParams))
                    }
                }
        } else {
            // Without a competition id or match id the screen shows an error instead of cards.
            flowOf(UIState.Error(e = Throwable("Missing data")))
        }
    }

    /**
     * Asks for confirmation before the pass type is changed. Confirming tracks the click, drops
     * the stored pass type and runs [onPassTypeReset] at once, without waiting for either.
     */
    fun changePassTypeClicked(message: AnnotatedString, onPassTypeReset: () -> Unit) {
        // The dialog is placed on a copy of the current header model. While that model is still
        // null, nothing is shown.
        viewModelScope.launch {
            val data = AlertDialogComposeData(
                annotatedText = message,
                primaryAction = AlertDialogComposeData.SelectionAction(
                    ComposeStringBuilder(R.string.hospitality_change_pass_type_confirmation_button),
                    null
                ) {
                    // The dialog is not dismissed here. Saving user data without a pass type makes
                    // the `init` collector rebuild the header model with no dialog, which removes
                    // it.
                    viewModelScope.launch {
                        tracker.trackResetPassTypeClick()
                        resetPassType()
                    }
                    onPassTypeReset()
                },
                secondaryAction = AlertDialogComposeData.Action(ComposeStringBuilder(R.string.core_lib_cancel)) {
                    viewModelScope.launch { dismissAlertDialog() }
                },
                onDismissAction = {
                    viewModelScope.launch { dismissAlertDialog() }
                }
            )
            // Replaces only the dialog field and keeps the greeting, subtitle and artwork.
            mutableScreenState.emit(mutableScreenState.value?.copy(alertDialogComposeData = data))
        }
    }

    /**
     * Shared by the cancel button and by dismissing the dialog from outside; a null model stays
     * null.
     */
    private suspend fun dismissAlertDialog() {
        mutableScreenState.emit(mutableScreenState.value?.copy(alertDialogComposeData = null))
    }

    // The registration stays but for its pass type, which the pass type screen then asks again.
    private suspend fun resetPassType() {
        val localDataSource = hospitalityRepository.localDataSource
        // Reads the stored data once and saves it back. The save makes `getUserData` emit again:
        // the header loses its subtitle and dialog, and `uiState` ignores the emission because its
        // filter drops it.
        localDataSource.saveUserData(localDataSource.getUserData().first().copy(passType = null))
    }

    /**
     * Produces one card flow for a spectator content node. `matchId` is what `loadHub` passes as
     * the competition id and is used only as the remote settings key. `eventId` is the registered
     * match id, reused as the predictor id, the more-or-less id and the article lookup id.
     */
    suspend fun loadCardContent(
        matchId: String,
        eventId: String,
        node: SpectatorContentListNode,
        passType: HospitalityPassDataType?
    ): Flow<HospitalityItem?> {
        return when (node.eventType) {
            SpectatorEventType.MATCH_UNIT -> {
                val match = try {
                    // A failed match lookup only leaves out the match card; the other cards still
                    // load.
                    matchWrapperRepository.loadMatchById(eventId)
                } catch (throwable: Throwable) {
                    null
                }
                val hospitalityMatchItem =
                    match?.let {
                        HospitalityMatchItem(
                            matchUnitCompositionMapper.buildMatchItem(
                                matchWrapper = it,
                                matchIndex = 0,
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
                            // A non-numeric event id makes `toInt` throw a
                            // `NumberFormatException`. This is not caught in this class before the
                            // `catch` in `uiState`, so the whole hub turns into an error state.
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

    /**
     * Looks up the hospitality remote settings content stored under this id. The result is true
     * only if that content has a section of the given type that is enabled; missing content or a
     * missing section gives false.
     */
    fun isSectionEnabled(type: CoreContent.Type, matchId: String): Boolean {
        return rsRepository.getContent(CoreContent.Type.HOSPITALITY, matchId)?.sections?.find {
            it.type == type && it.enabled
        }?.enabled == true
    }

    companion object {
        /**
         * Used to fetch the content list, as the article language in lower case, and as the
         * language the current one is compared with.
         */
        private val DEFAULT_LANGUAGE = Language.EN.toString()
    }

    /**
     * Unlike the match card branch, a failure in `loadMatchById` here is not caught, so it ends
     * the whole hub load and `uiState` shows an error state.
     */
    suspend fun loadArticleContent(
        id: String,
        passType: HospitalityPassDataType?
    ): Flow<HospitalityArticleItem?> {
        val matchWrapper = matchWrapperRepository.loadMatchById(id)
        val teamId = matchWrapper?.matchData?.homeTeam?.id
        // Only the Champions League and VIP pass types have their own section keyword.
        val keyword = when (passType) {
            HospitalityPassDataType.CHAMPIONS_LEAGUE -> "Hospitality Champions Club"
            HospitalityPassDataType.VIP -> "Hospitality VIP"
            else -> ""
        }
        // With no home team id, no articles are fetched and no article card is produced. The
        // home team's hospitality articles are searched in the pass's section.
        val article = teamId?.let {
            // Only the first returned article is used. A null or empty result leaves `article`
            // null, and then no card is produced.
            eidosRepository.remoteDataSource.loadContentByHomeTeamId(
                teamId = it,
                section = keyword,
                language = DEFAULT_LANGUAGE.lowercase(Locale.getDefault())
            )?.firstOrNull()
        }

        // The builder is filled even when no article was found, but it is only built when an
        // article exists.
        val builder = ArticleDetailParams.Builder()
        builder.articleId = article?.id
        // The article detail opened from the hub shows no ads, sharing or related content.
        builder.hideBanner = true
        builder.showSharingIcon = false
        builder.hideSRP = true

        // A single-value flow, so this card never makes `combine` emit again.
        return flowOf(article?.let {
            HospitalityArticleItem(builder.build())
        })
    }

    /**
     * `predictorId` is the registered match id passed in by `loadCardContent`. The section check
     * uses the remote settings key and is made once, when the card flow is created.
     */
    suspend fun loadPredictorCard(matchId: String, predictorId: String): Flow<HospitalityItem?> {
        return if (isSectionEnabled(CoreContent.Type.PREDICTOR_V2, matchId))
            // A failed fetch and each successful emission both yield the same predictor item. The
            // card shows whenever the section is enabled.
            hispitalityIdpHelper.fetchPredictor()
                .map<Unit, HospitalityItem?> { HospitalityPredictorItem(predictorId) }
                .catch { emit(HospitalityPredictorItem(predictorId)) }
        else flowOf(null)
    }

}
