/*
 * Hosts the event-companion onboarding screen as a Compose fragment that reads its navigation
 * arguments, builds a view model from them and turns the view model's outputs into navigation.
 * onCreate hands the window brightness to the view model and may initialize the tickets
 * repository. onViewCreated collects two flows: article tags open an article detail in the
 * competition's language, and city emissions open the event companion. Content draws the themed
 * onboarding screen, shows any language prompt through the navigator, and restores the app locale
 * when the composition is disposed.
 */
package com.bradara.ucl.ui.eventcompaniononboarding

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import com.bradara.idp.auth.IdpAuth
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.android.core.component.ui.compose.LocalDependencies
import com.bradara.android.core.helper.SpectatorAnalyticsHelper
import com.bradara.android.core.rest.repository.TicketsAndBenefitsRepository
import com.bradara.android.core.setLocale
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.common.datamodels.general.RsTab
import com.bradara.feature.common.datamodels.infoprompt.InfoPromptDataModel
import com.bradara.feature.core.navigation.ArticleDetailOpener
import com.bradara.feature.core.navigation.ArticleDetailParams
import com.bradara.feature.core.panenka.compose.getThemeForCompetitionAndPhase
import com.bradara.feature.core.panenka.compose.provideTheme
import com.bradara.feature.eventcompanion.EventCompanionArgs
import com.bradara.feature.eventcompanion.EventCompanionOpener
import com.bradara.feature.eventcompanion.EventCompanionPage
import com.bradara.feature.eventcompanion.utils.ECLanguageService
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.Locale
import javax.inject.Inject
import com.bradara.ucl.ui.base.ComposeScreenFragment

@AndroidEntryPoint(ComposeScreenFragment::class)
@FragmentWithArgs
class EventCompanionOnboardingComposeFragment : Hilt_EventCompanionOnboardingComposeFragment() {
    override fun isTopLevel(): Boolean = false

    @Inject
    lateinit var viewModelFactory: EventCompanionOnboardingViewModel.Factory

    @Inject
    internal lateinit var spectatorAnalyticsHelper: SpectatorAnalyticsHelper

    // The view model's first-launch and returning flags are the fromEcAlviRoButton and
    // fromMapButton arguments (hasInitialized and hasLoaded), read when the factory is built.
    internal val viewModel: EventCompanionOnboardingViewModel by viewModels {
        // The factory lambda runs only when the view model is first requested and none exists in
        // the fragment's store yet, so the competition ID and flags are read once at that moment;
        // a retained view model is reused as it is, and later argument changes do not reach it.
        InitializerViewModelFactoryBuilder().apply {
            addInitializer(
                EventCompanionOnboardingViewModel::class,
                ViewModelInitializer(viewModelFactory, eventCompanionCompetitionId, hasInitialized, hasLoaded)
            )
        }.build()
    }

    @Arg
    lateinit var eventCompanionCompetitionId: String

    @Inject
    internal lateinit var ecLanguageService: ECLanguageService

    @Inject
    internal lateinit var ticketsAndBenefitsRepository: TicketsAndBenefitsRepository

    @Inject
    internal lateinit var articleDetailOpener: ArticleDetailOpener

    @Inject
    internal lateinit var eventCompanionOpener: EventCompanionOpener

    @Inject
    internal lateinit var eventCompanionActiveCityService: EventCompanionActiveCityService

    @Arg
    var goBackToFixtureDetail: Boolean = false

    @JvmField
    @Arg
    var shouldRefresh: Boolean = false

    @JvmField
    @Arg
    var rsTab: RsTab? = null

    @JvmField
    @Arg
    var hasInitialized: Boolean = false

    @JvmField
    @Arg
    var hasLoaded: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only while attached to an activity; the value is the window's own screenBrightness,
        // which is negative when the window does not override the system brightness.
        activity?.let { viewModel.liveFloat = (it.window.attributes.screenBrightness) }
        // Fills the @Arg fields from the fragment's arguments bundle; shouldRefresh must be read
        // after this, or it keeps its default of false.
        EventCompanionOnboardingComposeFragmentBuilder.injectArguments(this)
        // The repository is initialized only when refresh was requested, with the signed-in user's
        // ID token (as the active-city service reads tickets); with no user there is nothing to load.
        if (shouldRefresh) {
            // The block starts once the lifecycle is at least CREATED and is suspended whenever
            // the lifecycle drops below that.
            lifecycleScope.launchWhenCreated {
                Timber.tag("UMA-11469").d("event companion onboarding fragment initialize()")
                // getOrNull turns a failed token fetch into null, so a failure simply skips
                // initialization instead of throwing.
                IdpAuth.getIdToken().getOrNull()?.let { humanToken ->
                    ticketsAndBenefitsRepository.initialize(humanToken, shouldRefresh)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is registered on the fragment lifecycle rather than the view lifecycle;
        // LifecycleRegistry ignores an observer that is already registered, so a recreated view
        // does not add it twice.
        lifecycle.addObserver(viewModel)

        // Both collectors run in the view lifecycle scope, so they are cancelled when the view is
        // destroyed and started again with a new view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.eventFlow.collect { tag ->
                tag?.let { articleTag ->
                    val lang = ecLanguageService.getLocaleForCompetition(eventCompanionCompetitionId).language
                    val params = ArticleDetailParams.Builder().apply {
                        forcedLanguage = lang
                        this.tag = articleTag
                        displayBottomBar = false
                        hideBanner = true
                    }.build()
                    articleDetailOpener.open(params)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Each emitted city opens the event companion once; a null city gives no preselected
            // city, and a null rsTab gives no selected tab.
            viewModel.effectFlow.collect { city ->
                eventCompanionOpener.openEventCompanion(
                    EventCompanionArgs(
                        competitionId = eventCompanionCompetitionId,
                        preSelectedCityId = city?.id,
                        selectedTab = rsTab?.let { EventCompanionPage.ECTab.fromRsTab(it) }
                    )
                )
            }
        }
    }

    @Composable
    override fun Content() {
        val dependencies = LocalDependencies.current
        // Computed only once per composition, because the competition ID does not change for the
        // life of the fragment.
        val theme = remember {
            themeProvider.getThemeForCompetitionAndPhase(eventCompanionCompetitionId, null, null)
        }
        val currentContext = LocalContext.current

        // onDispose runs when this content leaves the composition and resets the context to the
        // app's current language in lower case.
        DisposableEffect(eventCompanionCompetitionId) {
            // Switch the context back to the app language when the screen goes away
            onDispose {
                val locale =
                    Locale(LanguageHelper.getCurrentLanguage().toLowercaseString())
                currentContext.setLocale(locale)
            }
        }
        provideTheme(theme = theme) {
            OnboardingScreenContent(
                dependencies = dependencies,
                fragment = this@EventCompanionOnboardingComposeFragment
            ).Content()
        }

        val languagePrompt by viewModel.languagePrompt.collectAsStateWithLifecycle()
        // The effect restarts each time the prompt value changes; a null prompt does nothing.
        LaunchedEffect(languagePrompt) {
            languagePrompt?.let {
                val infoPromptDataModel = InfoPromptDataModel(
                    title = it.title,
                    description = it.subTitle,
                    firstButton = it.cta
                )
                // subTitle becomes the prompt description and cta becomes its only button.
                navigator.showInfoPrompt(infoPromptDataModel)
                // Called right after showInfoPrompt returns, not when the user closes the prompt.
                viewModel.onLanguagePromptDismissed()
            }
        }
    }
}
