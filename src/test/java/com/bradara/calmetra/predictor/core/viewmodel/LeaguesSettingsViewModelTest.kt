/*
 * Drives LeaguesSettingsViewModel against an in-memory Room database and an ApiInterface built as
 * a dynamic proxy, which picks its answer by method name from fixed JSON and values. The first
 * test follows the screen's flow. members loads the member list and stores the league. suspend
 * replaces one member's entry. leave is tried first with a refused reply and then with a confirmed
 * one. suspend and leave are not suspend calls, so each is followed by settle with the condition
 * the test waits on. The second test checks that API lets a CancellationException through instead
 * of turning it into an error.
 */
package com.bradara.calmetra.predictor.core.viewmodel

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.bradara.android.core.testing.settle
import com.bradara.calmetra.predictor.core.api.API
import com.bradara.calmetra.predictor.core.api.ApiInterface
import com.bradara.calmetra.predictor.core.api.json
import com.bradara.calmetra.predictor.core.api.response.Basic
import com.bradara.calmetra.predictor.core.api.response.Item
import com.bradara.calmetra.predictor.core.api.response.LeagueUsers
import com.bradara.calmetra.predictor.core.api.response.Response
import com.bradara.calmetra.predictor.core.db.DB
import com.bradara.calmetra.predictor.core.model.LeaderboardItem
import java.lang.reflect.Proxy
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LeaguesSettingsViewModelTest {

    /**
     * Two ACTIVE members: 11, who is the owner and the current user, and 12. user_data sets
     * is_owner to true for member 11, and predictor_league carries league id 5, named Friends.
     */
    private val users = """{"items":[
        {"id":11,"status":"ACTIVE","group_owner":true,"current_user":true,"user":{"id":1,"ref_id":"a"}},
        {"id":12,"status":"ACTIVE","group_owner":false,"current_user":false,"user":{"id":2,"ref_id":"b"}}],
        "predictor_league":{"id":5,"type":"private_league","tracking_category":"private","name":"Friends","code":"ABC"},
        "user_data":{"is_owner":true,"member_id":11}}"""

    // Answers the settings calls; suspend functions return at once, which Kotlin takes as done.
    private fun api(leaveSucceeds: Boolean) = API(Proxy.newProxyInstance(
        ApiInterface::class.java.classLoader, arrayOf(ApiInterface::class.java)
    ) { _, method, args ->
        when (method.name) {
            "leagueUsers" -> Response(json.decodeFromString<LeagueUsers>(users))
            "leagueLeave" -> Response(Basic(leaveSucceeds))
            "leagueManage" -> Response(Item(LeaderboardItem(id = args[1] as Int, status = null, positionDifference = null,
                groupOwner = false, currentUser = false, user = com.bradara.calmetra.predictor.core.model.User(2, "b"), ghUserData = null)))
            else -> throw UnsupportedOperationException(method.name)
        }
    } as ApiInterface)

    @Test
    fun membersThenSuspendThenLeave() {
        // Each test builds its own in-memory database and closes it when it ends.
        val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), DB::class.java).build()
        val model = LeaguesSettingsViewModel()
        // members is a suspend call, so runBlocking runs it to completion before any assertion.
        runBlocking { model.members(api(false), db, 5) }
        // The owner comes from user_data; the league is stored for the screen's title.
        assertTrue(model.isOwner)
        // Members keep the reply's order, 11 then 12.
        assertEquals(listOf(11, 12), model.members.map { it.id })
        assertEquals("Friends", runBlocking { db.leagues().getLeague(5).first() }?.name)

        // The suspended member's entry from the reply replaces the old one.
        model.suspend(api(false), 5, 12)
        // The proxy's leagueManage reply gives member 12 a null status. A null status at index 1
        // therefore shows that the reply's entry replaced the old ACTIVE one in place.
        settle { model.members[1].status == null }
        assertNull(model.members[1].status)

        // A leave that the server does not confirm keeps the league and does not call back.
        var left = false
        model.leave(api(false), db, 5) { left = true }
        settle { left }
        assertFalse(left)
        assertNotNull(runBlocking { db.leagues().getLeague(5).first() })

        // The same model now gets Basic(true): the callback runs and the league row for id 5 is
        // deleted.
        model.leave(api(true), db, 5) { left = true }
        settle { left }
        assertTrue(left)
        // getLeague emits null for league 5 once its row is deleted.
        assertNull(runBlocking { db.leagues().getLeague(5).first() })
        db.close()
    }

    @Test
    fun aCancelledRequestStaysCancelled() {
        // A request cut off by its caller's cancellation is not turned into an error result.
        val api = API(Proxy.newProxyInstance(
            ApiInterface::class.java.classLoader, arrayOf(ApiInterface::class.java)
        ) { _, _, _ -> throw CancellationException("left the screen") } as ApiInterface)
        // runBlocking rethrows what leagueUsers throws. assertThrows passes only for a
        // CancellationException, so a wrapped or converted error fails the test.
        assertThrows(CancellationException::class.java) { runBlocking { api.leagueUsers(5) } }
    }
}
