/*
 * Builds the fixture list for a player's phases by following the config's per-phase entries in
 * their own order. A phase that has fixtures, or whose entry is false, contributes its real
 * fixtures. A true entry with no fixtures yields placeholders, unless the player is inactive or
 * eliminated or the key maps to no phase id. PO_QUALIFIED players get one qualified placeholder
 * per poRoundMDs entry in the play-off phase; every other case gets one TBC. A running mdId
 * carries on from the previous real fixture.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.profile.phaselist

import com.bradara.calmetra.uclfantasy.business.domain.FixturePhaseIdEnum
import com.bradara.calmetra.uclfantasy.business.domain.config.Config
import com.bradara.calmetra.uclfantasy.business.domain.player.Player
import com.bradara.calmetra.uclfantasy.business.domain.player.PlayerQStatusEnum
import com.bradara.calmetra.uclfantasy.business.domain.player.PlayerStatusEnum
import com.bradara.calmetra.uclfantasy.business.domain.player.profile.Fixture
import com.bradara.calmetra.uclfantasy.business.domain.toFixturePhaseIdEnumFromPhaseKey

/**
 * Fixtures whose phase key has no config entry are dropped, since the output is built only from
 * config entries.
 */
internal fun List<Fixture>.addQualifiedOrTBCPhaseFixtures(
    config: Config?,
    player: Player,
): List<Fixture>? {
    var mdId = -1

    if (size == 1 && firstOrNull()?.mId == -1) {
        return this
    }

    if (isNotEmpty() && !config?.playerPopupShowTBCFixture.isNullOrEmpty()) {

        val groupedBy = groupBy { it.fixPhId?.phaseKey }

        mdId = lastOrNull()?.mdId ?: mdId

        return config?.playerPopupShowTBCFixture?.flatMap { phase ->
            val filteredFixtures = groupedBy[phase.key].orEmpty()

            // Example: league fixtures end at mdId 8, the play-off entry is true with no fixtures,
            // the player is PO_QUALIFIED and poRoundMDs has two entries: the qualified
            // placeholders get mdIds 9 and 10, and a later true, empty phase gets a TBC with 11.
            when (phase.value && filteredFixtures.isEmpty()) {
                true -> when {
                    player.isActive == 0 -> emptyList()

                    player.playerStatus == PlayerStatusEnum.ELIMINATED -> emptyList()

                    else -> {
                        phase.key.toFixturePhaseIdEnumFromPhaseKey()?.id?.let { id ->
                            when {
                                id == FixturePhaseIdEnum.PLAY_OFF_PHASE.id
                                        && player.qStatus == PlayerQStatusEnum.PO_QUALIFIED
                                    -> config.poRoundMDs?.map {
                                        it.toInt()
                                        mdId++
                                        Fixture.createQualifiedFixtureObject(
                                            phaseId = id,
                                            mdId = mdId
                                        )
                                    }

                                else -> listOf(
                                    Fixture.createTBCFixtureObject(
                                        phaseId = id,
                                        mdId = ++mdId
                                    )
                                )
                            }.orEmpty()
                        } ?: emptyList()
                    }
                }

                else -> {
                    mdId = filteredFixtures.lastOrNull()?.mdId ?: mdId
                    filteredFixtures
                }
            }
        }

    } else return this
}
