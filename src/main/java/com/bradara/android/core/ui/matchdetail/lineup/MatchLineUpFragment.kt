/*
 * Shows a match's line-ups as a Compose screen inside a fragment. onCreate copies the fragment
 * arguments into the @Arg fields. The line-up view model is then built from those fields by the
 * injected factory, lazily, when the Compose content first reads it.
 */
package com.bradara.android.core.ui.matchdetail.lineup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.android.core.ui.base.BaseFragment
import com.bradara.android.core.util.ParcelizeArgBundler
import com.bradara.feature.core.hilt.CompetitionTheme
import com.bradara.feature.lineups.presentation.model.MatchLineUpFragmentArgs
import com.bradara.feature.lineups.presentation.ui.ThemedLineUpScreen
import com.bradara.feature.lineups.presentation.viewModel.LineUpViewModel
import com.bradara.feature.match.ui.data.legacy.LineupStatusModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BaseFragment::class)
@FragmentWithArgs
class MatchLineUpFragment : Hilt_MatchLineUpFragment() {

    @Arg(bundler = ParcelizeArgBundler::class)
    lateinit var args: MatchLineUpFragmentArgs

    @Arg(required = false)
    var lineupStatus: LineupStatusModel? = null

    @Arg(required = false)
    var screenTitle: String? = null

    @Inject
    lateinit var competitionThemeFactory: CompetitionTheme.Factory

    @Inject
    lateinit var lineUpViewModelFactory: LineUpViewModel.Factory

    private val viewModel: LineUpViewModel by viewModels {
        // This producer runs only on first access of viewModel, inside setContent, so args and
        // lineupStatus are already filled by onCreate.
        LineUpViewModel.createViewModelFactory(lineUpViewModelFactory, args, lineupStatus!!)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must follow super.onCreate and precede any viewModel read; otherwise the lateinit args
        // is still unset and reading it throws.
        MatchLineUpFragmentBuilder.injectArguments(this)
    }

    /**
     * No layout is inflated, so inflater and container go unused.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = ComposeView(requireContext()).apply { setContent { ThemedLineUpScreen(viewModel) } }

}
