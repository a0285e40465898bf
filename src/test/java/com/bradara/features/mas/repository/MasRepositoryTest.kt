/*
 * Drives MasRepository with a hand-written IMasApi whose reply is a lambda and which records every
 * ids argument. A test can then check both what was requested and what the repository kept.
 */
package com.bradara.features.mas.repository

import com.bradara.features.mas.IMasApi
import com.bradara.features.mas.model.MediaAccessRights
import com.bradara.features.mas.model.Status
import java.io.IOException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** Media access rights: one request for all ids, only valid rights kept, a failing service gives none. */
class MasRepositoryTest {

    private class ServiceAnswering(private val answer: () -> List<MediaAccessRights>) : IMasApi {
        /**
         * Holds the ids argument of each fetch, in call order.
         */
        val requested = mutableListOf<String?>()

        override suspend fun fetchAccessRights(ids: String?): List<MediaAccessRights> {
            requested += ids
            return answer()
        }
    }

    @Test
    fun rightsAreKeyedByAssetIdAndInvalidOnesDropped() = runBlocking {
        val service = ServiceAnswering {
            listOf(
                MediaAccessRights(mediaAssetId = "a", hlsStreamUrl = "https://h/a.m3u8", status = Status.AVAILABLE),
                MediaAccessRights(mediaAssetId = null, status = Status.AVAILABLE),
            )
        }
        // A linked set keeps the order a then b, so the comma-joined request is predictable.
        val rights = MasRepository(service).loadAccessRightsByIds(linkedSetOf("a", "b"))

        assertEquals("a,b", service.requested.single())
        // The entry with a null mediaAssetId is dropped, and b, asked for but not answered, gets
        // no key.
        assertEquals(setOf("a"), rights.keys)
        assertEquals("https://h/a.m3u8", rights.getValue("a").hlsStreamUrl)
    }

    @Test
    fun aFailingServiceGivesNoRights() = runBlocking {
        // The lambda throws on every fetch. The single load then returns null and the batch load
        // an empty map, rather than passing the exception on.
        val repository = MasRepository(ServiceAnswering { throw IOException("offline") })

        assertNull(repository.loadAccessRightsById("a"))
        assertTrue(repository.loadAccessRightsByIds(setOf("a")).isEmpty())
    }
}
