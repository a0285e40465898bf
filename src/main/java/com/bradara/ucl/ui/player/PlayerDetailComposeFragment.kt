/*
 * Hosts the player detail Compose screen inside a fragment. The generated builder copies the
 * fragment arguments into the @Arg fields in onCreate. The player view model is then created
 * lazily from those fields through an injected factory. Content hands both view models, the ids
 * and the base class's resources and theme objects to PlayerDetailScreenComponent.
 */
package com.bradara.ucl.ui.player

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.feature.core.navigation.PlayerDetailParams
import com.bradara.feature.playerpages.ui.PlayerDetailScreenComponent
import com.bradara.feature.playerpages.ui.overview.viewmodel.PlayerDetailsOverviewViewModel
import com.bradara.feature.playerpages.viewModel.PlayerDetailsViewModel
import com.bradara.ucl.ui.base.ComposeScreenFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hilt generates Hilt_PlayerDetailComposeFragment on top of ComposeScreenFragment; it performs the
 * field injection.
 */
@AndroidEntryPoint(ComposeScreenFragment::class)
@FragmentWithArgs
class PlayerDetailComposeFragment : Hilt_PlayerDetailComposeFragment() {

    /**
     * Reading this lateinit before bindArguments throws UninitializedPropertyAccessException.
     */
    @Arg(required = true)
    lateinit var playerId: String
    /**
     * The match the player is opened from (the opener stores it as "matchId"); with one, the page
     * shows the player's stats of that match.
     */
    @Arg(required = false)
    var matchId: String? = null
    /**
     * A null list is passed on as empty when the view model is created.
     */
    @Arg(required = false)
    var items: List<PlayerDetailParams>? = null

    @Inject
    lateinit var viewModelFactory: PlayerDetailsViewModel.Factory

    /**
     * The factory lambda runs only on first access. It reads playerId, matchId and items at that
     * moment, so this property must not be touched before onCreate binds them.
     */
    private val playerViewModel: PlayerDetailsViewModel by viewModels {
        viewModelFactory {
            initializer {
                viewModelFactory.create(
                    playerId,
                    matchId,
                    items.orEmpty()
                )
            }
        }
    }
    private val playerOverviewViewModel: PlayerDetailsOverviewViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come after super.onCreate, and before anything reads the @Arg fields.
        PlayerDetailComposeFragmentBuilder.bindArguments(this)
    }

    @Composable
    override fun Content() {
        PlayerDetailScreenComponent(
            playerViewModel,
            playerOverviewViewModel,
            playerId,
            matchId,
            uiResources,
            themeProvider,
            competitionThemeFactory
        )
    }
}
