/*
 * Bundles the injured and suspended players of both teams with each team's detail arguments.
 * create is the guarded entry point: it maps both status lists through InjuredPlayerMapperHelper
 * and builds the holder only when its inputs are complete. isVisible reports the inverse of the
 * collapsed flag.
 */
package com.bradara.feature.homefeed.data.legacy.teasers

import com.bradara.features.playerstatus.model.PlayerStatusModel

class InjuriesHolderImpl(private val homeArgs: TeamDetailArgs, private val awayArgs: TeamDetailArgs,
                         private val homeInjuredPlayers: ArrayList<InjuredPlayerViewImpl>,
                         private val awayInjuredPlayers: ArrayList<InjuredPlayerViewImpl>,
                         private val collapsed: Boolean) : InjuriesHolder {

    companion object {
        fun create(id: String?,
                   homeArgs: TeamDetailArgs?, awayArgs: TeamDetailArgs?,
                   homeInjuredPlayers: List<PlayerStatusModel>, awayInjuredPlayers: List<PlayerStatusModel>,
                   collapsed: Boolean): InjuriesHolderImpl? {

            return when {
                // Returns null when the id is null or blank or either team's arguments are
                // missing; the id is only checked here and is not kept.
                id.isNullOrBlank() || homeArgs == null || awayArgs == null -> null
                else -> {
                    val homeViews = InjuredPlayerMapperHelper.mapInjuredPlayers(homeInjuredPlayers)
                    val awayViews = InjuredPlayerMapperHelper.mapInjuredPlayers(awayInjuredPlayers)
                    InjuriesHolderImpl(homeArgs, awayArgs, homeViews, awayViews, collapsed)
                }
            }
        }
    }

    override fun getHomeTeamArgs(): TeamDetailArgs = homeArgs

    override fun getAwayTeamArgs(): TeamDetailArgs = awayArgs

    override fun getHomeInjuredPlayers(): ArrayList<InjuredPlayerViewImpl> = homeInjuredPlayers

    override fun getAwayInjuredPlayers(): ArrayList<InjuredPlayerViewImpl> = awayInjuredPlayers

    /**
     * For example, collapsed=true makes this return false.
     */
    override fun isVisible(): Boolean = !collapsed
}
