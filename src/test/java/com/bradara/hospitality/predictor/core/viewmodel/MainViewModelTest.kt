/*
 * Drives the predictor MainViewModel through one match request and two saves. Each call gets an
 * API over a Proxy that answers every ApiInterface call with one fixed Response. Callbacks are
 * recorded as (ok, message) pairs, and settle is given the count of callbacks to wait for before
 * the model's state is read.
 */
package com.bradara.hospitality.predictor.core.viewmodel

import android.app.Application
import com.bradara.android.core.testing.settle
import com.bradara.hospitality.predictor.core.api.API
import com.bradara.hospitality.predictor.core.api.ApiInterface
import com.bradara.hospitality.predictor.core.api.response.Error
import com.bradara.hospitality.predictor.core.api.response.Item
import com.bradara.hospitality.predictor.core.api.response.Response
import com.bradara.hospitality.predictor.core.model.Match
import com.bradara.hospitality.predictor.core.model.Prediction
import com.bradara.hospitality.predictor.core.model.Team
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MainViewModelTest {

    private val team = Team(1, "Home", "HOM", "", "")
    /**
     * Both sides share one team. Only the awarded flag and the optional prediction vary between
     * calls.
     */
    private fun match(awarded: Boolean, prediction: Prediction? = null) = Match(
        7, "2026-05-30T19:00:00Z", Match.Status.NOT_STARTED.value, 0, 0, 0, 0, team, team, null, prediction, awarded
    )

    // Answers every call with the given reply; suspend functions return at once, which Kotlin takes as done.
    private fun api(reply: Response<Item<Match>>) = API(Proxy.newProxyInstance(
        ApiInterface::class.java.classLoader, arrayOf(ApiInterface::class.java)
    ) { _, _, _ -> reply } as ApiInterface)

    @Test
    fun lockComesFromTheFirstMatchAndSaveReportsTheServerError() {
        val model = MainViewModel()
        val results = mutableListOf<Pair<Boolean, String?>>()

        // The first reply holds an awarded match, which the model reports as locked.
        model.requestMatch(api(Response(Item(match(awarded = true)))), 7) { ok, message -> results += ok to message }
        settle { results.size == 1 }
        assertEquals(listOf(true to null), results)
        // Loading has ended by the time the callback runs, and a success carries no message.
        assertFalse(model.isLoading.value)
        assertEquals(true, model.matchLocked.value)

        // A saved prediction replaces the match, but the lock already taken stays.
        val saved = Prediction("p1", "Fan", null, 1, 0, 2, 1, false, false)
        // The four numbers equal the saved Prediction's, so the reply echoes the request. The slot
        // before them is null here and "p1", the saved prediction's id, in the last save.
        model.saveMatch(api(Response(Item(match(awarded = false, saved)))), 7, null, 1, 0, 2, 1) { ok, message ->
            results += ok to message
        }
        settle { results.size == 2 }
        assertEquals(true to null, results[1])
        assertEquals("p1", model.match.value?.userPrediction?.id)
        assertEquals(true, model.matchLocked.value)

        // A reply without an item fails with the server's own message and ends the saving state.
        model.saveMatch(api(Response(null, Error(message = "Match started"))), 7, "p1", 1, 0, 2, 1) { ok, message ->
            results += ok to message
        }
        settle { results.size == 3 }
        assertEquals(false to "Match started", results[2])
        assertFalse(model.isSaving.value)
        // The failed save leaves the previously saved prediction on the match.
        assertTrue(model.match.value?.userPrediction != null)
    }
}
