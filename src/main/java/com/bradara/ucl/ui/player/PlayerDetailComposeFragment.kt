package com.bradara.ucl.ui.player

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.feature.playerpages.ui.PlayerDetailScreenComponent
import com.bradara.feature.playerpages.ui.overview.viewmodel.PlayerDetailsOverviewViewModel
import com.bradara.feature.playerpages.viewModel.PlayerDetailsViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
@FragmentWithArgs
class PlayerDetailComposeFragment : Hilt_PlayerDetailComposeFragment() {

    @Arg(required = true)
    lateinit var playerId: String
    @Arg(required = false)
    var playerName: String? = null
    @Arg(required = false)
    var items: List<PlayerDetailsArg>? = null

    @Inject
    lateinit var viewModelFactory: PlayerDetailsViewModel.Factory

    /**
     * viewModels is lazy, so this factory runs only on first access and reads the argument values
     * at that point.
     */
    private val playerViewModel: PlayerDetailsViewModel by viewModels {
        viewModelFactory.create(
            playerId,
            playerName,
            items
        )
    }
    private val playerOverviewViewModel: PlayerDetailsOverviewViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills the @Arg fields from the arguments. This must run before playerViewModel is first
        // read, because its factory reads playerId, and an unset lateinit would throw.
        PlayerDetailComposeFragmentBuilder.injectArguments(this)
    }

    @Composable
    override fun RenderContent() {
        PlayerDetailScreenComponent(
            playerViewModel,
            playerOverviewViewModel,
            playerId,
            playerName,
            screenActions(),
            screenTracking(),
            screenOptions()
        )
    }
}
