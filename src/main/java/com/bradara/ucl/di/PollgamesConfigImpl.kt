package com.bradara.ucl.di

import android.app.Application
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.navigation.LoginManagerProvider
import com.bradara.feature.core.navigation.MatchDetailOpener
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.navigation.PlayerDetailOpener
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.pollgames.api.di.IPollgamesConfig
import com.bradara.feature.pollgames.components.SwitchedActionFunction
import android.content.Context

/**
 * repository and application are plain constructor parameters used only in init. The openers,
 * navigator, login provider and switcher are kept as fields.
 */
class PollgamesConfigImpl(
    repository: RSRepository,
    application: Application,
    private val playerDetailOpener: PlayerDetailOpener,
    private val matchDetailOpener: MatchDetailOpener,
    private val navigator: Navigator,
    private val loginManagerProvider: LoginManagerProvider,
    private val competitionSwitcher: CompetitionSwitcher
) : IPollgamesConfig {

    /**
     * The distribution lookup runs once, at construction.
     */
    init {
        repository
            .getDistribution(application)
            ?.preroll
            ?.applicationId
    }

    /**
     * The navigator receives a callback built from the competition id.
     */
    override fun openCompetition(context: Context, competitionId: String) {
        // 19 selects the action the callback runs for the competition
        navigator.navigateWithCallback(SwitchedActionFunction(competitionId, 19))
    }

}
