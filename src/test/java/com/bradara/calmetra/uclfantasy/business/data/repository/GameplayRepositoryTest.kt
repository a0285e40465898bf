/*
 * Checks the argument order GameplayRepository.updateTeamName uses toward its data source. The
 * data source is a java.lang.reflect.Proxy whose handler accepts only updateTeamName and records
 * its first three arguments. The test then compares those positions with what the repository was
 * given.
 */
package com.bradara.calmetra.uclfantasy.business.data.repository

import com.bradara.calmetra.uclfantasy.business.data.source.GameplayDataSource
import com.bradara.calmetra.uclfantasy.business.utils.Resource
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class GameplayRepositoryTest {

    @Test
    fun updateTeamNameSendsTheNewNameAsTheUpdatedTeamName() = runBlocking {
        // A data source that records the arguments of updateTeamName (teamId, optType, updatedTeamName).
        var sent: List<Any?> = emptyList()
        // The check fails on any other method, and the handler answers updateTeamName with a
        // Success.
        val dataSource = Proxy.newProxyInstance(
            GameplayDataSource::class.java.classLoader,
            arrayOf(GameplayDataSource::class.java)
        ) { _, method, args ->
            check(method.name == "updateTeamName") { method.name }
            sent = args.take(3)
            Resource.Success<Any?>("ok")
        } as GameplayDataSource

        // The name is the repository's first argument, yet it is expected third at the data
        // source, so the repository reorders the arguments.
        GameplayRepository(dataSource).updateTeamName("Blue Stars", 1, null)

        assertEquals("Blue Stars", sent[2])
        assertEquals(1, sent[1])
    }
}
