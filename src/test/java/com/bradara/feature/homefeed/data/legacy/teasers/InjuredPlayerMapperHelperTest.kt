/*
 * Maps four player statuses through InjuredPlayerMapperHelper and checks which players survive,
 * with their English names and missing-game reasons, and that a null input maps to an empty list.
 */
package com.bradara.feature.homefeed.data.legacy.teasers

import com.bradara.feature.common.datamodels.general.Language
import com.bradara.features.playerstatus.model.InjuredPlayer
import com.bradara.features.playerstatus.model.InjuryAndSuspensionStatus
import com.bradara.features.playerstatus.model.PlayerStatusModel
import com.bradara.features.playerstatus.model.Translations
import org.junit.Assert.assertEquals
import org.junit.Test

class InjuredPlayerMapperHelperTest {

    /**
     * A status from an id, name translations keyed by language code, an optional health type and a
     * suspension flag.
     */
    private fun status(id: String, names: Map<String, String>, health: InjuryAndSuspensionStatus.Type?, suspended: Boolean) =
        PlayerStatusModel(InjuredPlayer(id, Translations(names)), InjuryAndSuspensionStatus(health, suspended))

    @Test
    fun suspensionOverridesHealthAndPlayersWithoutTypeOrNameAreDropped() {
        // Player 1 is injured and suspended and comes out SUSPENDED; player 2 comes out DOUBTFUL;
        // player 3 has no type and player 4 has no EN name, and both are dropped.
        val players = InjuredPlayerMapperHelper.mapInjuredPlayers(
            listOf(
                status("1", mapOf("EN" to "Kane"), InjuryAndSuspensionStatus.Type.INJURED, suspended = true),
                status("2", mapOf("EN" to "Musiala"), InjuryAndSuspensionStatus.Type.DOUBTFUL, suspended = false),
                status("3", mapOf("EN" to "Neuer"), null, suspended = false),
                status("4", mapOf("xx" to "Nobody"), InjuryAndSuspensionStatus.Type.INJURED, suspended = false),
            )
        )

        assertEquals(listOf("Kane", "Musiala"), players.map { it.getName()[Language.EN] })
        assertEquals(
            listOf(InjuredPlayerViewModel.Type.SUSPENDED, InjuredPlayerViewModel.Type.DOUBTFUL),
            players.map { it.getMissingGameReason() }
        )
        // A null list gives an empty result rather than null.
        assertEquals(0, InjuredPlayerMapperHelper.mapInjuredPlayers(null).size)
    }
}
