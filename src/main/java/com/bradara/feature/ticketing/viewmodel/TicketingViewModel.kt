/*
 * Builds and drives the ticketing screen of a competition. loadData starts one coroutine that runs
 * all section fetches in parallel. Each fetch merges its piece into a shared
 * TicketingScreenUIModel under a lock. When all have finished, the coroutine emits Success into
 * uiState if the header arrived, or Error otherwise, and the same call may also publish a one-time
 * language prompt. The key-step handlers and onLinkClicked then read that Success state. Content
 * language comes from resolveLanguage, which reads the competition's remote settings;
 * isLanguageSupported applies the same allowed-language test to decide on the disclaimer and the
 * prompt.
 */
package com.bradara.feature.ticketing.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.Language
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.panenka.compose.UrlStyle
import com.bradara.feature.core.panenka.compose.getThemeForCompetitionAndPhase
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.core.tracking.ClickTrackingDefinition
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.core.utils.htmlToSpannable
import com.bradara.feature.eidos.ui.data.AccordionItem
import com.bradara.feature.eidos.ui.data.ParagraphItem
import com.bradara.feature.eventcompanion.LanguagePromptData
import com.bradara.feature.eventcompanion.settings.loadHostCities
import com.bradara.feature.eventcompanion.utils.ECLanguageService
import com.bradara.feature.eventcompanion.utils.ECStrings
import com.bradara.feature.ticketing.api.model.TicketingArticlesModel
import com.bradara.feature.ticketing.api.model.TicketingParagraphItem
import com.bradara.feature.ticketing.api.repository.ITicketingRepository
import com.bradara.feature.ticketing.data.TicketingPreferences
import com.bradara.feature.ticketing.di.ITicketingLinkResolver
import com.bradara.feature.ticketing.ui.keysteps.IStepsViewModel
import com.bradara.feature.ticketing.ui.keysteps.IStepsViewModel.Companion.activateStep
import com.bradara.feature.ticketing.ui.keysteps.IStepsViewModel.Companion.applyConditionToSteps
import com.bradara.feature.ticketing.ui.keysteps.IStepsViewModel.Companion.deactivateStep
import com.bradara.feature.ticketing.ui.models.ArticleHeaderUIModel
import com.bradara.feature.ticketing.ui.models.BuyOfficialTicketsUIModel
import com.bradara.feature.ticketing.ui.models.ButtonData
import com.bradara.feature.ticketing.ui.models.KeyStepsUIModel
import com.bradara.feature.ticketing.ui.models.SelectYourTeamUIModel
import com.bradara.feature.ticketing.ui.models.StepsIndicatorType
import com.bradara.feature.ticketing.ui.models.TicketingArticleCarouselUIModel
import com.bradara.feature.ticketing.ui.models.TicketingArticleFaqsUIModel
import com.bradara.feature.ticketing.ui.models.TicketingHostCities
import com.bradara.feature.ticketing.ui.models.TicketingScreenUIModel
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import com.bradara.android.core.component.ui.compose.eventcompanion.EventCompanionCitiesCardTranslations

/**
 * Besides the screen contract, implements IStepsViewModel, whose companion helpers (activateStep,
 * deactivateStep, applyConditionToSteps) the key-step handlers below use to change the step
 * objects held in the loaded model.
 */
@HiltViewModel
class TicketingViewModel @Inject constructor(
    private val repository: ITicketingRepository,
    private val linkResolver: ITicketingLinkResolver,
    private val preferences: TicketingPreferences,
    private val themeProvider: ThemeProvider,
    val rsRepository: RSRepository,
    private val languageService: ECLanguageService,
) : ViewModel(),
    ITicketingViewModel,
    IStepsViewModel {

    /**
     * Starts as Loading and is set once per loadData run to Success or Error. Afterwards, only
     * handleOnKeyStepsShowMoreClicked replaces it, with a copy of the same model.
     */
    val uiState = MutableStateFlow<UIState<TicketingScreenUIModel>>(UIState.Loading)

    /**
     * Non-null while the language prompt should be shown. loadData sets it and
     * onLanguagePromptShown clears it.
     */
    val languagePrompt = MutableStateFlow<LanguagePromptData?>(null)
    fun loadData(context: Context, competitionId: String) {
        // Of the theme, only its typography's URL style is used, to convert the header's HTML
        // title and summary.
        val theme = themeProvider.getThemeForCompetitionAndPhase(competitionId, null, null)
        // Every section starts null. A fetch that returns null leaves its section null, so the
        // screen can render any subset of sections; the header is the one exception.
        var uiModel = TicketingScreenUIModel(
            articleHeaderUIModel = null,
            hostCities = null,
            goodToKnowCarrousel = null,
            howCanIGetTicketsCarrousel = null,
            landeLia = null,
            keySteps = null,
            ticketCategoriesUrl = null,
            buyOfficialTickets = null,
            ticketingFAQs = null,
            competitionTrackingName = null,
            competitionId = competitionId,
        )
        // The fetches below run in parallel, so each merge into uiModel holds this lock.
        val uiModelLock = Any()
        // Applies change to the current model inside the lock. When two fetches finish together,
        // each builds on the other's result instead of one copy overwriting the other.
        fun updateUiModel(change: (TicketingScreenUIModel) -> TicketingScreenUIModel) =
            synchronized(uiModelLock) { uiModel = change(uiModel) }
        // Shared by the two carousel sections. It copies each article, in order, into a carousel
        // item in a new ArrayList and keeps the carousel title resource id.
        fun toArticleCarousel(articles: TicketingArticlesModel): TicketingArticleCarouselUIModel {
            return TicketingArticleCarouselUIModel(
                carrouselTitleResId = articles.carrouselTitleResId,
                items = articles.items.mapTo(ArrayList()) {
                    TicketingArticleCarouselUIModel.Item(
                        articleId = it.articleId,
                        imageTitle = it.imageTitle,
                        imageUrl = it.imageUrl,
                        promoUrl = it.promoUrl,
                    )
                },
            )
        }

        // Runs on the IO dispatcher for the repository and settings calls. A fetch that returns
        // null only leaves its section empty. A fetch that throws propagates through awaitAll and
        // ends this coroutine before either state is emitted, so uiState stays Loading.
        viewModelScope.launch(Dispatchers.IO) {
            listOf(
                async {
                    val language = resolveLanguage(competitionId)
                    // Title and summary arrive as HTML. They are converted to spannables with the
                    // theme's URL style and then flattened with toString, so the screen gets plain
                    // strings without markup.
                    repository.getHeaderContent(ticketingId = competitionId, locale = language)?.let {
                        updateUiModel { model -> model.copy(
                            articleHeaderUIModel = ArticleHeaderUIModel(
                                imageUrl = it.imageUrl,
                                title = it.title.htmlToSpannable(context, theme.typography.urlStyle).toString(),
                                summary = it.summary.htmlToSpannable(context, theme.typography.urlStyle).toString(),
                                primaryButton = it.primaryButton?.let { ButtonData(it.label, it.url) },
                                secondaryButton = it.secondaryButton?.let { ButtonData(it.label, it.url) },
                            ),
                        ) }
                    }
                },
                async {
                    // Continues only when ticketing content exists and its shouldShowHostCities is
                    // true; a null flag counts as false.
                    rsRepository.getContent2(CoreContent.Type.TICKETING, competitionId)
                        ?.takeIf { it.shouldShowHostCities == true }
                        ?.let {
                            val hostCities = rsRepository.loadHostCities(competitionId)
                            // Each translation calls resolveLanguage again, which re-reads the
                            // competition settings, so all card texts use the same language as the
                            // other sections.
                            val hostCityTranslations = EventCompanionCitiesCardTranslations.City(
                                cardTitle = languageService.translateInLanguage(ECStrings.HOST_CITY_CARD_TITLE, competitionId, resolveLanguage(competitionId)),
                                cardDescription = languageService.translateInLanguage(ECStrings.HOST_CITY_CARD_DESCRIPTION, competitionId, resolveLanguage(competitionId)),
                                cardCTA = languageService.translateInLanguage(ECStrings.HOST_CITY_CARD_CTA, competitionId, resolveLanguage(competitionId)),
                            )
                            // disclaimerText is non-null only when the platform language is
                            // outside the allowed list. It comes from resolveTranslation rather
                            // than from the resolved-language lookup used for the other texts.
                            val citiesTranslations = EventCompanionCitiesCardTranslations.Cities(
                                cardTitle = languageService.translateInLanguage(ECStrings.ALL_CITIES_CARD_TITLE, competitionId, resolveLanguage(competitionId)),
                                cardDescription = languageService.translateInLanguage(ECStrings.ALL_CITIES_CARD_DESCRIPTION, competitionId, resolveLanguage(competitionId)),
                                disclaimerText = languageService.resolveTranslation(competitionId, ECStrings.DISCLAIMER_TEXT).takeIf { !isLanguageSupported(competitionId) },
                            )
                            val translations = EventCompanionCitiesCardTranslations(
                                hostCityTranslations,
                                citiesTranslations,
                            )
                            // An empty city list leaves hostCities null, even though the
                            // translations were already built.
                            if (hostCities.isNotEmpty()) {
                                updateUiModel { model -> model.copy(hostCities = TicketingHostCities(hostCities, translations = translations)) }
                            }
                        }
                },
                async {
                    val language = resolveLanguage(competitionId)
                    repository.getGoodToKnowSectionContent(ticketingId = competitionId, locale = language)?.let {
                        updateUiModel { model -> model.copy(
                            goodToKnowCarrousel = toArticleCarousel(it),
                        ) }
                    }
                },
                async {
                    val language = resolveLanguage(competitionId)
                    repository.getHowCanIGetTicketSectionContent(ticketingId = competitionId, locale = language)?.let {
                        updateUiModel { model -> model.copy(
                            howCanIGetTicketsCarrousel = toArticleCarousel(it),
                        ) }
                    }
                },
                async {
                    val language = resolveLanguage(competitionId)
                    // Example: six steps with the fifth active give mainSteps 1 to 4, collapsed
                    // with default numbers, and showMoreSteps 5 and 6. Step 5 is expanded with
                    // active number "5", and hasShowMore is then true.
                    repository.getKeyStepsContent(ticketingId = competitionId, locale = language)?.let { ticketingKeyStepsModel ->
                        val mainSteps = ArrayList<KeyStepsUIModel.UIStep>()
                        val showMoreSteps = ArrayList<KeyStepsUIModel.UIStep>()

                        // The first four steps are always visible, the rest sit behind "show more"
                        ticketingKeyStepsModel.steps.forEachIndexed { index, step ->
                            val indexToDisplay = index + 1
                            // Splits by position in the delivered list, not by nodeId.
                            if (index < 4) {
                                mainSteps.add(
                                    KeyStepsUIModel.UIStep(
                                        nodeId = step.nodeId,
                                        stepTitle = step.stepTitle,
                                        stepDescription = step.stepDescription,
                                        stepContent = step.stepContent,
                                    ).apply {
                                        // Only the step whose nodeId equals activeStepNodeId
                                        // starts expanded. If no step matches, every step starts
                                        // collapsed and uses the default indicator.
                                        if (nodeId == ticketingKeyStepsModel.activeStepNodeId) {
                                            isExpanded.value = true
                                            // indexToDisplay is 1-based, so index 0 shows "1".
                                            stepIndicator = StepsIndicatorType.ActiveIndicatorNumber(indexToDisplay.toString())
                                        } else {
                                            isExpanded.value = false
                                            stepIndicator = StepsIndicatorType.DefaultIndicatorNumber(indexToDisplay.toString())
                                        }
                                    },
                                )
                            } else {
                                showMoreSteps.add(
                                    KeyStepsUIModel.UIStep(
                                        nodeId = step.nodeId,
                                        stepTitle = step.stepTitle,
                                        stepDescription = step.stepDescription,
                                        stepContent = step.stepContent,
                                    ).apply {
                                        // Same rule as for the main steps; the numbers continue
                                        // from 5.
                                        if (nodeId == ticketingKeyStepsModel.activeStepNodeId) {
                                            isExpanded.value = true
                                            stepIndicator = StepsIndicatorType.ActiveIndicatorNumber(indexToDisplay.toString())
                                        } else {
                                            isExpanded.value = false
                                            stepIndicator = StepsIndicatorType.DefaultIndicatorNumber(indexToDisplay.toString())
                                        }
                                    },
                                )
                            }
                        }

                        // isShowMoreExpanded starts false on every load. hasShowMore is false when
                        // there are four steps or fewer.
                        val keySteps = KeyStepsUIModel(
                            activeStepNodeId = ticketingKeyStepsModel.activeStepNodeId,
                            mainSteps = mainSteps,
                            showMoreSteps = showMoreSteps,
                            hasShowMore = showMoreSteps.isNotEmpty(),
                            isShowMoreExpanded = false,
                            shouldShowKeyStepsDisclaimer = ticketingKeyStepsModel.shouldShowKeyStepsDisclaimer,
                        )

                        updateUiModel { model -> model.copy(
                            keySteps = keySteps,
                        ) }
                    }
                },
                async {
                    val language = resolveLanguage(competitionId)
                    repository.getBuyOfficialTicketsContent(ticketingId = competitionId, locale = language)?.let {
                        updateUiModel { model -> model.copy(
                            buyOfficialTickets = BuyOfficialTicketsUIModel(
                                title = it.title,
                                description = it.description,
                                articleUrl = it.articleUrl,
                                imageUrl = it.imageUrl,
                            ),
                        ) }
                    }
                },
                async {
                    // Unlike most fetches, this one takes no language.
                    repository.getTeamsQualifiedForTournament(competitionId)?.let {
                        updateUiModel { model -> model.copy(
                            landeLia = SelectYourTeamUIModel(
                                sectionTitle = it.sectionTitle,
                                teams = it.teams,
                                placeholderNum = it.placeholderNum,
                            ),
                        ) }
                    }
                },
                async {
                    // The resolved URL is stored as it is, without conversion.
                    repository.resolveUrl(competitionId)?.let {
                        updateUiModel { model -> model.copy(
                            ticketCategoriesUrl = it,
                        ) }
                    }
                },
                async {
                    val language = resolveLanguage(competitionId)
                    repository.getFAQsArticleTag(ticketingId = competitionId, language = language)?.let {
                        updateUiModel { model -> model.copy(
                            ticketingFAQs = TicketingArticleFaqsUIModel(
                                title = it.title,
                                buttonLabel = it.buttonLabel,
                                url = it.url,
                                accordions = it.accordions.mapTo(ArrayList()) {
                                    AccordionItem(
                                        title = it.title,
                                        competitionId = it.competitionId,
                                        content = it.content.filterIsInstance<TicketingParagraphItem>().mapTo(ArrayList()) {
                                            ParagraphItem(
                                                content = it.content,
                                                competitionId = it.competitionId,
                                                false,
                                            )
                                        },
                                    )
                                },
                            ),
                        ) }
                    }
                },
                async {
                    // Unlike the other fetches, this one always updates the model, so
                    // competitionTrackingName is set to null when the settings carry no
                    // advertisement.
                    val settings = rsRepository.getSettingsById(competitionId)

                    updateUiModel { model -> model.copy(
                        competitionTrackingName = settings.advertisement?.competitionTrackingName,
                    ) }
                },
            ).awaitAll()

            // The header is required, without it the screen shows an error
            if (uiModel.articleHeaderUIModel != null) {
                // All fetches have finished by now, so reading uiModel without the lock sees every
                // merge.
                uiState.emit(UIState.Success(uiModel))
            } else {
                uiState.emit(UIState.Error())
            }
        }

        // Runs right after the launch on the calling thread, without waiting for the fetches. The
        // prompt appears only if it was not yet marked seen for this competition and the platform
        // language is not allowed. Its texts come from the app's string resources.
        if (preferences.isLanguageAlertSeen(competitionId).not()) {
            if (!isLanguageSupported(competitionId)) {
                languagePrompt.value = LanguagePromptData(
                    title = context.getString(R.string.ticketing_language_disclaimer_title),
                    subTitle = context.getString(R.string.ticketing_language_disclaimer_description),
                    cta = context.getString(R.string.ticketing_language_disclaimer_button_title),
                )
            }
        }
    }

    /**
     * The screen has shown the language prompt: it is not shown again for this competition.
     */
    fun onLanguagePromptShown(competitionId: String) {
        // The seen flag is stored before the prompt is cleared, so a later loadData for this
        // competition skips it.
        preferences.markLanguageAlertSeen(competitionId)
        languagePrompt.value = null
    }

    fun onLinkClicked(context: Context, url: String, linkText: String?, trackingAction: ClickTrackingDefinition?) {
        // Clicks before a successful load are ignored entirely, including their tracking.
        if (uiState.value is UIState.Success) {
            // Tracking fires before navigation, and only when a tracking definition is given.
            trackingAction?.also { GlobalTrackerHelper.Click.track(it) }
            // The competition id comes from the loaded model, not from the caller.
            val competitionId = (uiState.value as UIState.Success<TicketingScreenUIModel>).data.competitionId
            linkResolver.resolveLink(
                context,
                competitionId,
                url,
            )
        }
    }

    /**
     * A link of a team's ticketing page, whose view model loads nothing: it opens at once, in the
     * selected competition.
     */
    fun onArticleLinkClicked(context: Context, url: String?, urlStyle: UrlStyle) {
        // A null url does nothing. Otherwise the link resolves with no competition id, as
        // onCTAItemClicked does.
        url?.let { onCTAItemClicked(context, it) }
    }

    /**
     * Passes null as the competition id, unlike onLinkClicked, which passes the loaded one.
     */
    fun onCTAItemClicked(context: Context, url: String) = linkResolver.resolveLink(context, null, url)

    /**
     * Searches only the locally cached competitions and returns the first match, or null, without
     * any fetch.
     */
    fun findCompetition(competitionId: String): Competition? = rsRepository.localDataSource.getCachedCompetitions()
        .firstOrNull {
            it.competitionId == competitionId
        }

    /**
     * Picks the content language from the first TICKETING entry of the competition's more menu.
     */
    fun resolveLanguage(competitionId: String): String {
        val currentPlatformLanguage = LanguageHelper.getCurrentLanguageString()
        val settings = rsRepository.getSettingsById(competitionId)

        val ticketing = settings
            .moreMenu
            .firstOrNull { entry ->
                entry.type == CoreContent.Type.TICKETING
            }
        // Allowed languages are lowercased with Locale.ROOT, while the platform string is compared
        // as returned. A missing entry or list gives an empty list, so no platform language can
        // match.
        val supportedLanguages = ticketing
            ?.allowedLanguages
            ?.map { it.lowercase(Locale.ROOT) }
            ?: emptyList()
        val fallbackLanguage = ticketing
            ?.fallbackLanguage
            ?.lowercase(Locale.ROOT)

        return when {
            // Example: platform "de" with allowed ["EN", "FR"] does not match. The result is the
            // lowercased fallback, such as "fr", or, when no fallback is set, Language.EN's
            // lowercase string. Platform "en" would be returned as it is.
            supportedLanguages.contains(currentPlatformLanguage) -> currentPlatformLanguage
            else -> fallbackLanguage ?: Language.EN.toLowercaseString()
        }
    }

    fun handleOnKeyStepsMainStepClicked(step: KeyStepsUIModel.UIStep) {
        viewModelScope.launch(Dispatchers.Default) {
            // Precondition: uiState must hold Success, otherwise the cast throws inside the
            // coroutine.
            val dataSuccess = uiState.value as UIState.Success<TicketingScreenUIModel>
            // Clicking a collapsed main step first deactivates every show-more step, then applies
            // StepInequalityFilter for the clicked step to the main steps.
            if (!step.isExpanded.value) {
                dataSuccess.data.keySteps?.showMoreSteps?.forEach { deactivateStep(it) }
                applyConditionToSteps(dataSuccess.data.keySteps?.mainSteps, StepInequalityFilter(step, 0))
            } else {
                // Clicking an expanded main step applies a condition that accepts every main step.
                // Any change happens inside the step objects; uiState is not reassigned.
                applyConditionToSteps(dataSuccess.data.keySteps?.mainSteps, { true })
            }
        }
    }

    /**
     * Toggles the show-more list and replaces uiState with a copy, so the screen recomposes with
     * the new flag.
     */
    fun handleOnKeyStepsShowMoreClicked() {
        viewModelScope.launch(Dispatchers.Default) {
            val data = (uiState.value as UIState.Success<TicketingScreenUIModel>).data
            // When collapsing, move the selection from a hidden step back to the active main step
            if (data.keySteps?.isShowMoreExpanded == true) {
                // Looks for an expanded step among the hidden ones. It exists only if the user
                // picked one, or if the active step sits past the fourth position.
                val mainStepSelectedInShowMoreList = data.keySteps?.showMoreSteps?.find { it.isExpanded.value }
                if (mainStepSelectedInShowMoreList != null) {
                    data.keySteps?.activeStepNodeId?.let {
                        // When the active step is itself a show-more step, no main step matches.
                        // Nothing is activated then, but the hidden step is still deactivated.
                        val mainStepOfSelectedShowMoreStep = data.keySteps?.mainSteps?.find { step -> step.nodeId == it }
                        mainStepOfSelectedShowMoreStep?.let { main -> activateStep(main) }
                        deactivateStep(mainStepSelectedInShowMoreList)
                    }
                }
            }
            // With keySteps null, the copy stays null and only the Success state is re-emitted.
            val newData = data.copy(
                keySteps = data.keySteps?.copy(isShowMoreExpanded = !(data.keySteps?.isShowMoreExpanded ?: false)),
            )
            uiState.value = UIState.Success(newData)
        }
    }

    fun handleOnKeyStepsShowMoreStepClicked(step: KeyStepsUIModel.UIStep) {
        viewModelScope.launch(Dispatchers.Default) {
            val data = uiState.value as UIState.Success<TicketingScreenUIModel>

            // Clicking an already expanded show-more step does nothing. Otherwise every main step
            // is deactivated first, and StepInequalityFilter for the clicked step is applied to
            // the show-more steps.
            if (!step.isExpanded.value) {
                data.data.keySteps?.mainSteps?.forEach { deactivateStep(it) }
                applyConditionToSteps(data.data.keySteps?.showMoreSteps, StepInequalityFilter(step, 1))
            }
        }
    }

    /**
     * Uses the same lookup and lowercasing as resolveLanguage.
     */
    fun isLanguageSupported(competitionId: String): Boolean {
        val currentPlatformLanguage = LanguageHelper.getCurrentLanguageString()
        val settings = rsRepository.getSettingsById(competitionId)
        val supportedLanguages = settings
            .moreMenu
            .firstOrNull { entry ->
                entry.type == CoreContent.Type.TICKETING
            }
            ?.allowedLanguages
            ?.map { it.lowercase(Locale.ROOT) }
            ?: emptyList()

        // True exactly when resolveLanguage would return the platform language itself.
        return supportedLanguages.contains(currentPlatformLanguage)
    }
}
