/*
 * Shows the details of one team from the ticketing page as Compose content in a Hilt fragment. The
 * team and the article detail params are both required arguments. onCreate injects them before
 * Content hands them to the screen, together with the injected tracking config.
 */
package com.bradara.ucl.ui.ticketing

import com.bradara.ucl.ui.base.ComposeScreenFragment
import android.os.Bundle
import androidx.compose.runtime.Composable
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.feature.common.api.competition.models.team.Team
import com.bradara.feature.core.navigation.ArticleDetailParams
import com.bradara.feature.core.tracking.card.TrackingConfig
import com.bradara.feature.ticketing.TicketingTeamDetailScreen
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(ComposeScreenFragment::class)
@FragmentWithArgs
class TicketingTeamDetailComposeFragment : Hilt_TicketingTeamDetailComposeFragment() {

    /**
     * required = true makes the generated builder insist on this value when the fragment is
     * created.
     */
    @Arg(required = true)
    lateinit var team: Team

    @Inject
    lateinit var trackingConfig: TrackingConfig

    @Arg(required = true)
    lateinit var params: ArticleDetailParams

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before Content runs, since team and params are lateinit and reading them
        // earlier throws.
        TicketingTeamDetailComposeFragmentBuilder.injectArguments(this)
    }

    @Composable
    override fun Content() {
        // The screen's view models are its Hilt defaults. goBack is passed as the back action, so
        // leaving this screen returns to the previous fragment.
        TicketingTeamDetailScreen(
            trackingConfig = trackingConfig,
            params = params,
            team = team,
            onBackPressed = navigator::goBack
        )
    }
}
