/*
 * Builds and updates the UEFA TV screen state: a hero header, rows of videos with one ad banner
 * inserted, paging markers and a language-pane flag, all kept in a single state flow. The init
 * coroutine resolves the content section from remote settings, then follows the login state, and
 * each login value triggers a full load. Later, vertical and horizontal load-more calls copy the
 * current Success model and replace it, so they only take effect after a successful load.
 * Navigation is not done here: the view model emits content events that the screen collects.
 */
package com.bradara.feature.presentation.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.components.paneka.hero.HeroItemAction
import com.bradara.feature.common.components.paneka.hero.ImageHeroItemModel
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.core.ads.AdBannerProvider
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.android.core.component.ui.compose.video.VideoCardModel
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.presentation.toHeroAction
import com.bradara.feature.presentation.toRowDataModels
import com.bradara.feature.presentation.toVideoCardModels
import com.bradara.feature.presentation.tracking.UefaTvTrackingHelper
import com.bradara.feature.uefatv.api.repository.content.UefaTvContentRepository
import com.bradara.feature.uefatv.api.repository.preferences.UefaTvPreferencesRepository
import com.bradara.feature.presentation.model.UefaTvContentModel
import com.bradara.feature.uefatv.components.model.UefaTvAdModel
import com.bradara.feature.uefatv.components.model.UefaTvContentType
import com.bradara.feature.uefatv.components.model.UefaTvListItem
import com.bradara.feature.uefatv.components.model.UefaTvRowDataModel
import com.bradara.feature.uefatv.components.model.UefaTvRowPagingModel
import com.bradara.feature.uefatv.models.HeroActionMetaData
import com.bradara.feature.uefatv.models.UefaTvHeaderUiModel
import com.bradara.feature.uefatv.models.UefaTvUiModel
import com.bradara.feature.homefeed.presentation.config.IHomeFeedConfig
import com.bradara.ucl.helper.idp.IdpHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Depends on injected repositories and helpers. The section field is filled asynchronously in
 * init, so the load methods rely on that coroutine having run first.
 */
@HiltViewModel
class UefaTvViewModel @Inject constructor(
    private val rsRepository: RSRepository,
    val defaultDispatcher: CoroutineDispatcher,
    private val contentRepository: UefaTvContentRepository,
    private val preferencesRepository: UefaTvPreferencesRepository,
    val homeFeedConfig: IHomeFeedConfig,
    val navigator: Navigator,
    val competitionSwitcher: CompetitionSwitcher,
    val trackingHelper: UefaTvTrackingHelper,
    private val adBannerProvider: AdBannerProvider,
    coreUiResourcesProvider: UefaUiResourcesProvider<CoreUiResources>,
) : ViewModel() {

    /**
     * Resolved once, at construction time.
     */
    val uiResources = coreUiResourcesProvider.getUiResources()

    /**
     * With the default settings there is no replay and no buffer, so an event emitted while
     * nothing is collecting is dropped.
     */
    private val mutableEvents = MutableSharedFlow<UefaTvContentModel>()
    val events: SharedFlow<UefaTvContentModel> = mutableEvents.asSharedFlow()

    /**
     * Starts in Loading. It becomes Error only when loadData gets no section; every other write
     * replaces it with a Success copy.
     */
    val uiState = MutableStateFlow<UIState<UefaTvUiModel>>(UIState.Loading)

    /**
     * Set only in init, before updateLoginStatus. The load methods read it and would fail if they
     * ran before that assignment.
     */
    private lateinit var section: String

    init {
        viewModelScope.launch {
            val competition = competitionSwitcher.getSelectedCompetition()
            val uefaTvContent =
                rsRepository.getContent2(
                    CoreContent.Type.UEFA_TV,
                    competition.competitionId,
                )
            // Falls back to "home" when there is no UEFA TV content or it has no section.
            section = uefaTvContent?.contentSection ?: "home"
            updateLoginStatus()
        }
    }

    //      Loading data

    suspend fun loadData(isUserLoggedIn: Boolean) {
        // A null lastSeen asks for the first page of the section.
        val diceSection = contentRepository.remoteDataSource.getSectionContent(section, null)
        if (diceSection == null) {
            uiState.value = UIState.Error()
            return
        }
        val heroItems = mutableListOf<ImageHeroItemModel>()
        val heroesActions = mutableMapOf<String, List<HeroActionMetaData>>()

        // Only the first ten heroes are used, in their original order.
        diceSection.heroes.take(10)
            .mapIndexed { _, diceHeroModel ->
                val actionsList = mutableListOf<HeroActionMetaData>()
                val heroActionList = mutableListOf<HeroItemAction>()
                val heroId = diceHeroModel.heroId

                val diceHeroDetails = diceHeroModel.heroComponentsDisplay
                // The primary button needs both the display flag and a valid link. It is added
                // first, so when both buttons pass it comes before the secondary one.
                if (diceHeroDetails.primaryCtaEnabled) {
                    diceHeroModel.primaryButton?.takeIf { it.link?.isValid() == true }?.let {
                        val (heroItemAction, actionMetaData) = it.toHeroAction(true, isUserLoggedIn)
                        heroActionList += heroItemAction
                        actionsList += actionMetaData
                    }
                }

                // Secondary Action
                diceHeroModel.secondaryButton?.takeIf { it.link?.isValid() == true }?.let {
                    val (heroItemAction, actionMetaData) = it.toHeroAction(false, isUserLoggedIn)
                    heroActionList += heroItemAction
                    actionsList += actionMetaData
                }

                // The portrait image is preferred, with the landscape image as fallback. If both
                // are null the hero is left out of the carousel.
                val heroImage =
                    diceHeroModel.background.portraitImageUrl
                        ?: diceHeroModel.background.imageUrl

                if (heroImage != null) {
                    heroItems.add(
                        ImageHeroItemModel(
                            id = heroId.toString(),
                            title = if (diceHeroDetails.titleEnabled) diceHeroModel.title else null,
                            titleImageUrl = diceHeroModel.titleImage,
                            description =
                                if (diceHeroDetails.descriptionEnabled) ComposeStringBuilder(
                                    diceHeroModel.description.trim(
                                        '\n'
                                    )
                                ) else null,
                            actions = heroActionList,
                            isLive = false,
                            sponsorImageUrl = null,
                            url = heroImage,
                            isAnimated = false,
                        ),
                    )
                }
                // Actions are recorded even for heroes that were skipped for having no image,
                // keyed by the same id string the hero item would use.
                heroesActions.put(heroId.toString(), actionsList)
            }

        val header = UefaTvHeaderUiModel(heroItems, heroesActions)
        // withAdRow keeps only the row models and adds the banner after the first row.
        val listItems = withAdRow(diceSection.buckets.toRowDataModels(isUserLoggedIn))
        val paging = diceSection.paging
        val showLanguagePane = shouldShowLanguagePane()
        // Login fields are placeholders here. updateLoginStatus overwrites them right after this
        // call returns.
        uiState.value =
            UIState.Success(
                UefaTvUiModel(
                    isUserLoggedIn = false,
                    profileImageUrl = "",
                    headerUiModel = header,
                    listItems = listItems,
                    lastSeen = paging?.lastSeen,
                    moreDataAvailable = paging?.moreDataAvailable == true,
                    showLanguagePane = showLanguagePane,
                ),
            )
    }

    //      Login

    suspend fun updateLoginStatus() {
        // collectLatest cancels a loadData still in progress when a new login value arrives. This
        // call suspends as long as the login flow keeps being collected.
        IdpHelper.loginState.collectLatest { isUserLoggedIn ->
            loadData(isUserLoggedIn)
            // If loadData ended in Error there is no model to patch, so the error state stays.
            val data = currentUiModel() ?: return@collectLatest
            val photo = IdpHelper.getFanPhotoUrl()
            uiState.value = UIState.Success(data.copy(isUserLoggedIn = isUserLoggedIn, profileImageUrl =  photo ?: ""))
        }
    }

    //      Language

    // The pane is shown when the current language is not allowed for UEFA TV and the stored preference allows it.
    private suspend fun shouldShowLanguagePane(): Boolean {
        val selectedCompetition = competitionSwitcher.getSelectedCompetition()
        val currentLanguage = LanguageHelper.getCurrentLanguage().toString()
        val settingsResponse =
            rsRepository.getSettingsById(selectedCompetition.competitionId.orEmpty())
        val allowedLanguages =
            settingsResponse.menu.entries
                .find { item -> item.type == CoreContent.Type.UEFA_TV }
                ?.allowedLanguages
        // This is true only when the menu entry has an allowed-language list and that list lacks
        // the current language. A missing entry or list gives false.
        val isCurrentLanguageAllowed = allowedLanguages?.contains(currentLanguage) == false

        val isFirstActionAfterLanguageSelection =
            preferencesRepository.localDataSource.shouldShowLanguagePane()
        // Both conditions must hold. For example, if "fr" is missing from the list but the stored
        // preference says not to show the pane, the result is false.
        return isCurrentLanguageAllowed && isFirstActionAfterLanguageSelection
    }

    fun onLanguagePaneDismissed() {
        viewModelScope.launch {
            // The dismissal is saved before the pane is hidden, so the next load computes false
            // for the preference part.
            preferencesRepository.localDataSource.setShowLanguagePane()
            currentUiModel()?.let { uiState.value = UIState.Success(it.copy(showLanguagePane = false)) }
        }
    }

    //      Navigation and tracking

    /** Opens the video or playlist page (the fragment collects the events and opens it). */
    fun navigateToPlaylistScreen(contentId: String, contentType: UefaTvContentType) {
        // A coroutine is used because emit suspends until the current collectors have received the
        // event.
        viewModelScope.launch { mutableEvents.emit(UefaTvContentModel(contentId, contentType)) }
    }

    /**
     * Click and impression share one tracking call. The last argument is true for a click and
     * false for an impression.
     */
    fun trackLoginToWatchClick(position: Int, video: VideoCardModel) =
        trackingHelper.trackLoginToWatch(position, video.id, video.title, competitionSwitcher.getSelectedCompetition().competitionId, true)

    fun trackLoginToWatchImpression(position: Int, video: VideoCardModel) =
        trackingHelper.trackLoginToWatch(position, video.id, video.title, competitionSwitcher.getSelectedCompetition().competitionId, false)

    //      Vertical Headers Carrousel Sections

    fun loadMoreVerticalCarousels() {
        viewModelScope.launch {
            // Without a Success model lastSeen is null, which fetches the first page again.
            val currentLastSeen = currentUiModel()?.lastSeen
            val updateDiceSection =
                contentRepository.remoteDataSource.getSectionContent(section, currentLastSeen)
                    ?: return@launch
            val listItems = mutableListOf<Any?>()
            currentUiModel()?.listItems?.let { listItems.addAll(it) }
            // The new buckets are appended after the existing rows. Any old ad entry is removed
            // later by withAdRow, so exactly one banner remains. For example, [A, Ad, B] plus [C]
            // becomes [A, B, C], then [A, Ad, B, C].
            listItems.addAll(updateDiceSection.buckets.toRowDataModels(currentUiModel()?.isUserLoggedIn))

            val newUiModel = currentUiModel() ?: return@launch
            // If the response has no paging, moreDataAvailable becomes false and lastSeen becomes
            // null.
            val updatedModel = newUiModel.copy(listItems = withAdRow(listItems), lastSeen = updateDiceSection.paging?.lastSeen, moreDataAvailable = updateDiceSection.paging?.moreDataAvailable == true)

            uiState.value = UIState.Success(updatedModel)
        }
    }

    // Keeps only the row models and inserts the ad banner after the first row.
    private fun withAdRow(listItems: List<Any?>): ArrayList<UefaTvListItem> {
        val adModel = adBannerProvider.buildBannerModel(CoreContent.Type.UEFA_TV)
        // Filtering drops non-row entries, including any banner already in the list. This lets the
        // method be applied again without doubling the ad.
        val listDataModels = ArrayList<UefaTvListItem>(listItems.filterIsInstance<UefaTvRowDataModel>())
        // With a single row, add(1, …) puts the banner at the end. With no rows, or when no banner
        // model is built, no ad is added.
        if (listDataModels.size > 0 && adModel != null) {
            listDataModels.add(1, UefaTvAdModel(adModel))
        }
        return listDataModels
    }

    //  load More items

    fun loadMoreHorizontalItems(bucketId: String, paging: UefaTvRowPagingModel) {
        viewModelScope.launch {
            val updatedBucket =
                contentRepository.remoteDataSource.getBucketContent(
                    section,
                    bucketId,
                    paging.lastSeen,
                ) ?: return@launch
            val newUiModel = currentUiModel() ?: return@launch

            // The search runs over rows only, without the ad, so the index found below refers to
            // this filtered list. withAdRow puts the banner back afterwards.
            val listItems = newUiModel.listItems?.filterIsInstance<UefaTvRowDataModel>()?.toMutableList() ?: return@launch
            val dataModel = listItems.find { it.id == bucketId } ?: return@launch

            // A row with no videos yet is treated as empty, so the fetched page becomes its whole
            // list.
            val currentItems = dataModel.videos ?: listOf()
            val updatedItems =
                currentItems + updatedBucket.toVideoCardModels(newUiModel.isUserLoggedIn)
            // distinctBy keeps the first occurrence, so an existing video wins over a fetched one
            // with the same id.
            val uniqueItems = updatedItems.distinctBy { it.id }

            val dicePaging = updatedBucket.paging
            // Only lastSeen and moreDataAvailable come from the response. Every other paging field
            // keeps the caller's value.
            val updatedPaging = paging.copy(lastSeen = dicePaging.lastSeen, moreDataAvailable = dicePaging.moreDataAvailable)
            val updatedDataModel = dataModel.copy(videos = uniqueItems, paging = updatedPaging )
            // The row is replaced at the same position, so the order of rows does not change.
            val index = listItems.indexOf(dataModel)
            listItems.removeAt(index)
            listItems.add(index, updatedDataModel)

            uiState.value = UIState.Success(newUiModel.copy(listItems = withAdRow(listItems.toList())))
        }
    }

    /**
     * This returns null while Loading or Error, which makes the load-more and dismiss paths return
     * early.
     */
    fun currentUiModel(): UefaTvUiModel? = (uiState.value as? UIState.Success<UefaTvUiModel>)?.data
}
