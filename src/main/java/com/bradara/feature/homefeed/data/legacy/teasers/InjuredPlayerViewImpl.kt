/*
 * Plain read-only InjuredPlayerViewModel holding a player's translated names and the reason they
 * miss the game.
 */
package com.bradara.feature.homefeed.data.legacy.teasers

import com.bradara.feature.common.datamodels.general.Language

class InjuredPlayerViewImpl(private val name: Map<Language, String>, private val missingGameReason: InjuredPlayerViewModel.Type) : InjuredPlayerViewModel {

    override fun getName(): Map<Language, String> = name

    override fun getMissingGameReason(): InjuredPlayerViewModel.Type = missingGameReason
}
