/*
 * Builds a side-by-side stats comparison of teams or players, choosing the view model variant from
 * the subtype of firstArgs. createViewModel sends team arguments, player-match arguments and
 * player-season arguments to three different assisted factories. The result is created lazily
 * through viewModels and kept in the fragment's ViewModelStore. Content resolves a theme and
 * header background through loadTheme, using remote-settings content when it names a theme. It
 * then passes these, the view model, back handling and sharing to the navigation screen.
 */
package com.bradara.ucl.ui.statsComparison

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.general.Content
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.feature.core.panenka.compose.getThemeForCompetitionAndPhase
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.core.utils.share.ShareHelper
import com.bradara.feature.stats.comparison.presentation.screen.home.StatsComparisonPlayerCompetitionViewModel
import com.bradara.feature.stats.comparison.presentation.screen.home.StatsComparisonPlayerMatchViewModel
import com.bradara.feature.stats.comparison.presentation.screen.home.StatsComparisonTeamsViewModel
import com.bradara.feature.stats.comparison.presentation.screen.home.StatsComparisonViewModel
import com.bradara.feature.stats.comparison.presentation.screen.model.StatsComparisonArgs
import com.bradara.feature.stats.comparison.presentation.screen.model.StatsComparisonPlayerArg
import com.bradara.feature.stats.comparison.presentation.screen.navigation.StatsComparisonNavigationScreen
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.bradara.ucl.ui.base.ComposeScreenFragment

@AndroidEntryPoint(ComposeScreenFragment::class)
@FragmentWithArgs
class StatsComparisonComposeFragment : Hilt_StatsComparisonComposeFragment() {
    @Arg
    lateinit var firstArgs: StatsComparisonArgs

    /**
     * Optional second side of the comparison. createViewModel uses it only when it has the same
     * subtype as firstArgs, because the as? cast yields null otherwise. The player-match variant
     * never receives it.
     */
    @JvmField @Arg(required = false)
    var secondArgs: StatsComparisonArgs? = null

    /**
     * Left null unless passed; handed unchanged to the team and season factories only.
     */
    @JvmField @Arg(required = false)
    var includeCompetitionName: Boolean? = null

    @Inject
    lateinit var uiResourcesProvider: UefaUiResourcesProvider<CoreUiResources>
    @Inject
    internal lateinit var teamsViewModelAssistedFactory: StatsComparisonTeamsViewModel.Factory

    @Inject
    internal lateinit var playerMatchViewModelAssistedFactory: StatsComparisonPlayerMatchViewModel.Factory

    @Inject
    internal lateinit var playerCompetitionViewModelAssistedFactory: StatsComparisonPlayerCompetitionViewModel.Factory

    @Inject
    lateinit var rsRepository: RSRepository

    // Built once per ViewModelStore from the arguments, so recomposing or recreating the view does
    // not load the comparison again.
    private val comparisonViewModel by viewModels<StatsComparisonViewModel<*>>(
        factoryProducer = {
            viewModelFactory {
                // Runs only on the first access of comparisonViewModel, which happens in Content
                // after onCreate, so the arguments read by createViewModel are already set.
                initializer { createViewModel() }
            }
        },
    )

    override fun isTopLevel(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Arguments are injected before super.onCreate, so firstArgs and secondArgs are filled
        // before any later lifecycle step reads them.
        StatsComparisonComposeFragmentBuilder.injectArguments(this)
        super.onCreate(savedInstanceState)
    }

    @Composable
    override fun Content() {
        // Nothing here is remembered, so loadTheme and its remote-content lookup run again on
        // every recomposition of Content. Team args carry the theme competition id directly, while
        // player args keep it in args.data.
        val (theme, comparisonHeaderBackground) = when (val args = firstArgs) {
            is StatsComparisonArgs.StatsComparisonTeamArgs -> loadTheme(
                CoreContent.Type.TEAM_DETAIL,
                args.allowedThemeCompetitionId
            )

            is StatsComparisonArgs.StatsComparisonPlayerArgs -> loadTheme(
                CoreContent.Type.PLAYER_DETAIL,
                args.data.allowedThemeCompetitionId
            )
        }
        StatsComparisonNavigationScreen(
            theme, comparisonHeaderBackground, comparisonViewModel,
            null,
            { activity?.onBackPressed() },
            ::onSharePressed
        )
    }

    /**
     * For example, team firstArgs with player secondArgs makes the cast give null, so the team
     * comparison starts with only one side. A player Match result ignores secondArgs and
     * includeCompetitionName entirely. Every branch gets the same generic competition name string.
     */
    private fun createViewModel(): StatsComparisonViewModel<*> = when (val args = firstArgs) {
        is StatsComparisonArgs.StatsComparisonTeamArgs -> teamsViewModelAssistedFactory.create(
            args,
            secondArgs as? StatsComparisonArgs.StatsComparisonTeamArgs,
            includeCompetitionName,
            getString(R.string.generic_competition_name)
        )

        is StatsComparisonArgs.StatsComparisonPlayerArgs -> when (val data = args.data) {
            is StatsComparisonPlayerArg.Match -> playerMatchViewModelAssistedFactory.create(
                args, data, getString(R.string.generic_competition_name)
            )

            is StatsComparisonPlayerArg.Season -> playerCompetitionViewModelAssistedFactory.create(
                args,
                secondArgs as? StatsComparisonArgs.StatsComparisonPlayerArgs,
                includeCompetitionName,
                data,
                getString(R.string.generic_competition_name)
            )
        }
    }

    /**
     * When the fragment has no context, for example after it is detached, the share request is
     * dropped without notice.
     */
    private fun onSharePressed(url: String) {
        context?.let { context ->
            context.startActivity(
                ShareHelper.createShareIntent(
                    url,
                    context.getString(R.string.core_lib_share_app_chooser),
                    ""
                )
            )
        }
    }

    /**
     * Returns the theme paired with its comparisonHeaderBackground. When the remote content supplies allowedTheme,
     * it overrides the competition id. A null content or null allowedTheme falls back to the
     * competition-based theme.
     */
    private fun loadTheme(
        type: CoreContent.Type,
        allowedThemeCompetitionId: String?
    ): Pair<Theme, Int> {
        // competitionId may be null here, since a null allowedThemeCompetitionId is passed through
        // unchanged.
        val content: Content? = rsRepository.getContent2(
            type = type,
            competitionId = allowedThemeCompetitionId
        )

        val allowedTheme = content?.allowedTheme

        // A null competition id becomes an empty string for the competition-based fallback, and
        // both phase arguments are null.
        val theme = if (allowedTheme != null) {
            themeProvider.createTheme(themeProvider.identifierProvider.findThemeIdentifiers(allowedTheme))
        } else {
            themeProvider.getThemeForCompetitionAndPhase(
                allowedThemeCompetitionId.orEmpty(),
                null,
                null
            )
        }

        // The identifier lookup repeats the same branch as the theme choice, so the header
        // background comes from the same source as the theme. findThemeIdentifiers is called a
        // second time with the same input.
        val ids = if (allowedTheme != null) {
            themeProvider.identifierProvider.findThemeIdentifiers(allowedTheme)
        } else {
            themeProvider.identifierProvider.listThemeIdentifiers(allowedThemeCompetitionId.orEmpty(), null, null)
        }

        // The cast throws ClassCastException if the provider returns resources of any other type.
        val comparisonHeaderBackground = (uiResourcesProvider.getResourcesForIds(ids) as CoreUiResources).getComparisonHeaderBackground()

        return Pair(theme, comparisonHeaderBackground)
    }
}
