/*
 * Checks that the clip feed source refuses a page whose checksum matches the one last accepted for
 * that page, unless the fetch is forced. The request is passed in as a lambda that returns a
 * response with the given checksum, so the API itself is never called.
 */
package com.torsano.cliprefactoring.data.datasource.clip

import com.torsano.cliprefactoring.data.remote.api.ClipApi
import com.torsano.cliprefactoring.data.remote.response.clip.ClipFeedResponse
import com.torsano.remote.common.result.OperationResult
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import java.lang.reflect.Proxy

class ClipFeedRepositoryImplTest {

    /**
     * Any call on this proxy API throws, so the test passes only if fetchClipFeed uses the lambda
     * it is given.
     */
    private val api = Proxy.newProxyInstance(ClipApi::class.java.classLoader, arrayOf(ClipApi::class.java)) { _, _, _ ->
        error("the page request is handed in")
    } as ClipApi
    private val source = ClipFeedRepositoryImpl(api)

    private fun fetch(force: Boolean, page: Int, checksum: String?) = runBlocking {
        source.fetchClipFeed(force, page) { OperationResult.Success(ClipFeedResponse(checksum = checksum)) }
    }

    @Test
    fun aPageWhoseVersionHasNotChangedIsRefusedUnlessForced() {
        assertTrue(fetch(false, 0, "a") is OperationResult.Success)
        assertTrue(fetch(false, 0, "a") is OperationResult.Failure)
        assertTrue(fetch(true, 0, "a") is OperationResult.Success)
        // Each page keeps its own version, and a new version passes.
        assertTrue(fetch(false, 1, "a") is OperationResult.Success)
        assertTrue(fetch(false, 0, "b") is OperationResult.Success)
    }
}
