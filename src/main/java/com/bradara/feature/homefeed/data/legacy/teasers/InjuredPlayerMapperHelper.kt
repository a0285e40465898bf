/*
 * Turns a team's player status list into InjuredPlayerViewImpl items for display. Each entry gets
 * a reason from its suspension flag and health status, and its short-name translations are
 * filtered through Validator. Entries with no reason or no valid translation are dropped, and a
 * null list gives an empty result.
 */
package com.bradara.feature.homefeed.data.legacy.teasers

import com.bradara.feature.common.datamodels.general.Language
import com.bradara.feature.common.datamodels.general.Validator
import com.bradara.features.playerstatus.model.InjuryAndSuspensionStatus
import com.bradara.features.playerstatus.model.PlayerStatusModel

object InjuredPlayerMapperHelper {

    fun mapInjuredPlayers(playerStatusModels: List<PlayerStatusModel>?): ArrayList<InjuredPlayerViewImpl> {
        val injuredPlayers = ArrayList<InjuredPlayerViewImpl>()
        // The output keeps the input order.
        playerStatusModels?.forEach {
            val status = it.status
            val player = it.player

            // The suspended flag overrides the health status. For example, isSuspended=true with
            // INJURED maps to SUSPENDED.
            val type =
                    if (status.isSuspended) InjuredPlayerViewModel.Type.SUSPENDED
                    else when (status.healthStatus) {
                        // Any other health status yields null, and the player is then left out.
                        InjuryAndSuspensionStatus.Type.INJURED -> InjuredPlayerViewModel.Type.INJURED
                        InjuryAndSuspensionStatus.Type.DOUBTFUL -> InjuredPlayerViewModel.Type.DOUBTFUL
                        InjuryAndSuspensionStatus.Type.SUSPENDED -> InjuredPlayerViewModel.Type.SUSPENDED
                        else -> null
                    }
            val impl = player.translations.shortName.let { translations ->
                val validTranslations = Validator.buildValidEnumMap(translations, Language::class.java)
                when {
                    // Both checks drop the entry rather than fail, for example a DOUBTFUL player
                    // with no valid name.
                    validTranslations.isEmpty() || type == null -> null
                    else -> InjuredPlayerViewImpl(validTranslations, type)
                }
            }
            impl?.let { injuredPlayers.add(it) }
        }
        return injuredPlayers
    }
}
