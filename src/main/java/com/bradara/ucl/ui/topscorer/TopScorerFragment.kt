/*
 * Shows a competition's top scorer list as Compose content in a Hilt fragment that builds its own
 * view model through an assisted factory. onCreate injects the competition id, resolves the
 * sponsor configuration and the competition, and creates the view model from them. onCreateView,
 * onResume and onViewCreated all read that view model, so onCreate must come first. onResume sends
 * screen tracking with an optional partner name, and onViewCreated opens an article for each
 * trophy event the view model emits.
 */
package com.bradara.ucl.ui.topscorer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.lifecycleScope
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.feature.common.api.competition.repository.CompetitionStructureRepository
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.ads.models.Sponsor
import com.bradara.feature.core.configuration.CompetitionGetterHelper
import com.bradara.feature.core.language.ContextStringsHelper
import com.bradara.feature.core.navigation.ArticleDetailOpener
import com.bradara.feature.core.navigation.ArticleDetailParams
import com.bradara.feature.core.network.misc.Environment
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.core.tracking.ScreenTrackingDefinition
import com.bradara.feature.core.tracking.TrackingUtil
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.core.tracking.global.trackScreenWithConfig
import com.bradara.feature.topscorer.TopScorerContent
import com.bradara.android.core.ui.base.BaseFragment
import com.bradara.euro2016.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseFragment::class)
@FragmentWithArgs
class TopScorerFragment : Hilt_TopScorerFragment() {
    @Inject
    lateinit var competitionGetterHelper: CompetitionGetterHelper

    @Inject
    lateinit var contextStringsHelper: ContextStringsHelper

    @Inject
    lateinit var rsRepository: RSRepository

    @Inject
    lateinit var environment: Environment

    @Inject
    lateinit var articleDetailOpener: ArticleDetailOpener

    @Inject
    lateinit var competitionStructureRepository: CompetitionStructureRepository

    @Arg
    lateinit var competitionId: String

    @Inject
    internal lateinit var viewModelAssistedFactory: TopScorerScreenViewModel.Factory

    /**
     * Set only in onCreate. Any callback reading it before then throws, because it is lateinit.
     */
    private lateinit var viewmodel: TopScorerScreenViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TopScorerFragmentBuilder.injectArguments(this)

        val type = CoreContent.Type.TOPSCORER
        // The season year comes from the competition structure, so the sponsor config is tied to
        // content type, competition and season.
        val competitionSponsors = rsRepository.getSponsorConfig(
            type = type,
            competitionId = competitionId,
            version = competitionStructureRepository.getStructureModel(competitionId).seasonYear,
        )
        // A competition that remote settings lists for this content type wins. If that list is
        // empty, the helper's lookup by context id is used instead.
        val competition = rsRepository.getCompetitionsByType(
            type = type,
            competitionCode = competitionId,
        ).firstOrNull() ?: competitionGetterHelper.getCompetitionByContextId(competitionId)

        viewmodel = viewModelAssistedFactory.create(competition, competitionSponsors)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // The ad slot passes this fragment to TopScorerAdBanner, which reads rsRepository
                // and competitionId from it.
                TopScorerContent(
                    title = contextStringsHelper.getLocalizedString(context, R.string.top_scorer_title, competitionId),
                    onBackPressed = { activity?.onBackPressed() },
                    renderAdView = { TopScorerAdBanner(fragment = this@TopScorerFragment, model = it) },
                    viewModel = viewmodel,
                    environment = environment,
                )
            }
        }
    }

    /**
     * Runs each time the screen becomes visible again, so the screen view is tracked on every
     * return, not only on first creation.
     */
    override fun onResume() {
        super.onResume()
        // The helper is taken from the view model, not from the injected competitionGetterHelper
        // field.
        val helper = viewmodel.competitionGetterHelper
        val competition = helper.getCompetitionByContextId(competitionId)
        // The sponsor name, when present, is attached to the screen tracking
        val partners = viewmodel.sponsorsService.getSponsor(
            Sponsor.Tag.TOPSCORER,
            helper.getCompetitionByContextId(competitionId),
        )?.name

        // extraParameters stays null when no sponsor name was found, so the tracker then gets no
        // partner bundle.
        GlobalTrackerHelper.trackScreenWithConfig(
            ScreenTrackingDefinition(
                "hub",
                "topscorer",
                "topscorer",
                competition = competition,
                screenNameSuffix = "topscorer/",
                extraParameters = partners?.let {
                    Bundle().apply {
                        TrackingUtil.putPartners(this, it)
                    }
                },
            ),
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The collection is scoped to the view lifecycle. It stops when the view is destroyed and
        // starts again with the next view. Each emitted tag opens an article detail whose params
        // carry only that tag.
        viewLifecycleOwner.lifecycleScope.launch {
            viewmodel.trophyEvents.collect { tag ->
                articleDetailOpener.open(
                    ArticleDetailParams.Builder().apply { this.tag = tag }.build(),
                )
            }
        }
    }
}
