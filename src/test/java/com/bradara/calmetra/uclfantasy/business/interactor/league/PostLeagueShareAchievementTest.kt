/*
 * Runs PostLeagueShareAchievement twice with the same COPY_CODE request and checks that the second
 * call neither reaches the data source nor reports a post, answering Success(false). Preferences,
 * data source and cache are java.lang.reflect.Proxy fakes that dispatch on the method name. Each
 * throws on calls it does not expect, so the test also fixes which members the use case and
 * LeagueRepository may touch.
 */
package com.bradara.calmetra.uclfantasy.business.interactor.league

import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager
import com.bradara.calmetra.uclfantasy.business.data.cache.LeagueShareCacheDataSource
import com.bradara.calmetra.uclfantasy.business.data.repository.LeagueRepository
import com.bradara.calmetra.uclfantasy.business.data.source.LeagueDataSource
import com.bradara.calmetra.uclfantasy.business.domain.User
import com.bradara.calmetra.uclfantasy.business.interactor.common.UseCaseResult
import com.bradara.calmetra.uclfantasy.business.utils.ResourceNew
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class PostLeagueShareAchievementTest {

    @Test
    fun copyingTheCodeAgainAfterASuccessfulPostPostsNothing() = runBlocking {
        // The stored user keeps isLeagueCodeCopied = 0; only the cached achievement is updated.
        val user = User(1, "Country", "50", "Full Name", "gigya", "guid-1", 1, 0, 0, 1, "social", "Team", 0, 0L, 0L)
        // Mutable so that the preferences proxy hands back whatever the use case last stored; this
        // is how the second call sees the first call's effect.
        var achievement = PreferenceManager.LeagueShareAchievement()
        val preferences = Proxy.newProxyInstance(
            PreferenceManager::class.java.classLoader,
            arrayOf(PreferenceManager::class.java)
        ) { _, method, args ->
            when (method.name) {
                "getUser" -> flowOf(user)
                "getLeagueShareAchievement" -> flowOf(achievement)
                "setLeagueShareAchievement" -> {
                    // The stored achievement is the only state the fake keeps, and the next
                    // getLeagueShareAchievement flow emits it.
                    achievement = args[0] as PreferenceManager.LeagueShareAchievement
                    Unit
                }
                else -> error(method.name)
            }
        } as PreferenceManager
        // Counts each call reaching the data source; the check on the method name fails the test
        // for any other data-source member.
        var posts = 0
        val dataSource = Proxy.newProxyInstance(
            LeagueDataSource::class.java.classLoader,
            arrayOf(LeagueDataSource::class.java)
        ) { _, method, _ ->
            check(method.name == "postLeagueShareAchievement") { method.name }
            // Every post answers success with a copy of the user marked isLeagueCodeCopied = 1.
            posts++
            ResourceNew.Success(user.copy(isLeagueCodeCopied = 1))
        } as LeagueDataSource
        // This cache throws on any call, so the whole flow must run without LeagueRepository
        // touching LeagueShareCacheDataSource.
        val cache = Proxy.newProxyInstance(
            LeagueShareCacheDataSource::class.java.classLoader,
            arrayOf(LeagueShareCacheDataSource::class.java)
        ) { _, method, _ -> error(method.name) } as LeagueShareCacheDataSource
        val postAchievement = PostLeagueShareAchievement(LeagueRepository(dataSource, cache), preferences)

        postAchievement("7", "CODE7", "League", LeagueCodeAchievementType.COPY_CODE)
        // Same league id, code, name and type as the first call.
        val second = postAchievement("7", "CODE7", "League", LeagueCodeAchievementType.COPY_CODE)

        // One post in total: the first call posted, and since the stored user never changes, the
        // second was stopped by the stored achievement.
        assertEquals(1, posts)
        assertEquals(UseCaseResult.Success(false), second)
    }
}
