package com.bradara.hospitality.moreorless

import android.app.Application
import android.os.Looper
import com.bradara.hospitality.moreorless.api.model.Session
import com.bradara.hospitality.moreorless.api.model.Vote
import com.bradara.hospitality.moreorless.fragments.Game
import com.bradara.hospitality.moreorless.fragments.Lobby
import com.bradara.hospitality.moreorless.viewmodel.MainViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MoreOrLessGameTest {

    @Test
    fun theGameStartsOnItsLobbyAndGoesHomeToIt() {
        val activity = Robolectric.buildActivity(MoreOrLessActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val lobby = activity.supportFragmentManager.findFragmentByTag(MoreOrLessActivity.LOBBY) as Lobby
        assertNotNull(lobby.binding)

        activity.showFragment(Game(), "morl_game")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.findFragmentByTag("morl_game") is Game)

        // Back to the lobby: the game's entry is popped (the lobby's delayed layout must not run on its destroyed view).
        activity.goHome()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("morl_game"))
        assertEquals(1, activity.supportFragmentManager.backStackEntryCount)
    }

    @Test
    fun theScoreIsTheVotesTimesThePointsAndTheResetClearsIt() {
        val model = MainViewModel()
        model.session.value = Session(10, null, null, "10", true, "", "", "Venue")
        model.addVote(Vote("q1", "more", 1))
        model.addVote(Vote("q2", "less", 2))
        assertEquals(20, model.count.value)
        assertEquals(listOf("q1", "q2"), model.submit.value!!.votes.map { it.uuid })

        model.reset()
        assertEquals(0, model.count.value)
        assertNull(model.submit.value)
        // The leaderboard shows the game just played on the user's own row.
        assertEquals(20, model.lastScore.value)
    }
}
