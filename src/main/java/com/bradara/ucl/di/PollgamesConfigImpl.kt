/*
 * Supplies the poll games feature with the player and match openers, the login provider and a way
 * to open a competition. The openers and login provider are exposed unchanged through overriding
 * properties. openCompetition uses the navigator to reach the current activity before it shows the
 * prize sheet.
 */
package com.bradara.ucl.di

import android.app.Application
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.navigation.LoginManagerProvider
import com.bradara.feature.core.navigation.MatchDetailOpener
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.navigation.PlayerDetailOpener
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.pollgames.api.di.IPollgamesConfig
import android.content.Context
import android.os.Bundle
import com.bradara.android.core.ui.base.BaseActivity
import com.bradara.ucl.ui.calmetra.PrizeBottomSheetFragment

class PollgamesConfigImpl(
    repository: RSRepository,
    application: Application,
    override val playerDetailOpener: PlayerDetailOpener,
    override val matchDetailOpener: MatchDetailOpener,
    private val navigator: Navigator,
    override val loginManagerProvider: LoginManagerProvider,
    private val competitionSwitcher: CompetitionSwitcher
) : IPollgamesConfig {

    init {
        repository
            .getDistribution(application)
            ?.preroll
            ?.applicationId
    }

    /**
     * The navigator hands the current activity to the callback, which shows the prize sheet of
     * the competition. Only a BaseActivity can show the sheet; any other activity gets none.
     */
    override fun openCompetition(context: Context, competitionId: String) {
        // The sheet is built inside the callback because showing it needs an activity's
        // supportFragmentManager, which the plain Context argument does not offer.
        navigator.navigateWithCallback { activity ->
            (activity as? BaseActivity)?.let {
                PrizeBottomSheetFragment().apply {
                    // Putting the id in the arguments Bundle, not in a field, lets it survive when
                    // the system recreates the fragment.
                    arguments = Bundle().apply { putString("ARG_COMPETITION_ID", competitionId) }
                }.show(it.supportFragmentManager, null)
            }
        }
    }

}
