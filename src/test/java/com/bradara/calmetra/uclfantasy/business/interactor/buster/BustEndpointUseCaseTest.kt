/*
 * Checks, on a BusterDataSourceImpl built over the Robolectric application, that running
 * BustEndpointUseCase for the CAPTAIN post rewrites the stored buster strings of TEAM and
 * GAMER_CARD, keeps FIXTURE's, and that clearAllBuster then empties the store.
 */
package com.bradara.calmetra.uclfantasy.business.interactor.buster

import android.app.Application
import com.bradara.calmetra.uclfantasy.business.domain.buster.GetEndpointSlug
import com.bradara.calmetra.uclfantasy.business.domain.buster.PostEndpointSlug
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.impl.BusterDataSourceImpl
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A POST replaces the buster of the GET endpoints it makes stale, and only theirs. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BustEndpointUseCaseTest {

    @Test
    fun postBustsItsGetEndpointsAndClearingDropsAll() = runBlocking {
        val source = BusterDataSourceImpl(RuntimeEnvironment.getApplication())
        val getOrUpdate = GetOrUpdateGetBusterStringUseCase(source)
        // All three seeds share the value "old", so any later read that differs from it proves a
        // rewrite.
        source.setBusterString(GetEndpointSlug.TEAM, "old")
        source.setBusterString(GetEndpointSlug.GAMER_CARD, "old")
        source.setBusterString(GetEndpointSlug.FIXTURE, "old")

        // Reading TEAM before the bust shows that GetOrUpdateGetBusterStringUseCase returns an
        // existing value as it is.
        assertEquals("old", getOrUpdate(GetEndpointSlug.TEAM))
        BustEndpointUseCase(source)(PostEndpointSlug.CAPTAIN)

        assertNotEquals("old", getOrUpdate(GetEndpointSlug.TEAM))
        // GAMER_CARD is read straight from the source, so its change can only come from the bust.
        assertNotEquals("old", source.getBusterString(GetEndpointSlug.GAMER_CARD))
        assertEquals("old", getOrUpdate(GetEndpointSlug.FIXTURE))

        // FIXTURE still held "old" just before, so null here shows that clearing also drops values
        // the bust left alone.
        source.clearAllBuster()
        assertNull(source.getBusterString(GetEndpointSlug.FIXTURE))
    }
}
