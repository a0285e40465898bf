package com.bradara.calmetra.uclfantasy.business.data.source

import com.bradara.calmetra.uclfantasy.business.domain.composition.Composition
import com.bradara.calmetra.uclfantasy.business.domain.config.Config
import com.bradara.calmetra.uclfantasy.business.domain.constraint.Constraints
import com.bradara.calmetra.uclfantasy.business.domain.fixture.Fixture
import com.bradara.calmetra.uclfantasy.business.domain.player.Player

/**
 * The game's feeds fetched once, without caching: a failed call answers null (or an empty list or
 * map where the caller needs no null).
 */
interface ApiHelper {
    suspend fun getCompositions(): List<Composition>?

    suspend fun getConfiguration(): Config?

    suspend fun getConstraints(): Constraints?

    suspend fun getFixtures(): List<Fixture>

    /** The players of matchday [mdId]. */
    suspend fun getPlayers(mdId: Int): List<Player>?

    suspend fun getTranslations(): Map<String, String>
}
