/*
 * Exercises More or Less under Robolectric: the lobby MoreOrLessActivity starts on and the Game
 * fragment added over it by tag. It also covers back handling through the Close prompt and
 * MainViewModel's scoring. Each fragment change is followed by idling the main looper or executing
 * pending transactions, since commits and posted work only run then. The activity tests share
 * aGuestsGame.
 */
package com.bradara.hospitality.moreorless

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bradara.euro2016.R
import com.bradara.hospitality.moreorless.api.model.Session
import com.bradara.hospitality.moreorless.api.model.Vote
import com.bradara.hospitality.moreorless.fragments.Close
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
        // setup() takes the activity through create, start and resume. The idle then lets the
        // lobby's transaction run before it is looked up by tag.
        val activity = Robolectric.buildActivity(MoreOrLessActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val lobby = activity.supportFragmentManager.findFragmentByTag(MoreOrLessActivity.LOBBY) as Lobby
        // A non-null binding shows the lobby's view was created, not only that the fragment was
        // added.
        assertNotNull(lobby.binding)

        activity.showFragment(Game(), "morl_game")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.findFragmentByTag("morl_game") is Game)

        // Back to the lobby: the game's entry is popped (the lobby's delayed layout must not run on its destroyed view).
        activity.goHome()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("morl_game"))
        // goHome leaves exactly one back stack entry, so it pops back to an earlier entry rather
        // than clearing the stack.
        assertEquals(1, activity.supportFragmentManager.backStackEntryCount)
    }

    /** A game shown over the lobby as its play button shows it, for a guest (nobody signs in here). */
    private fun aGuestsGame(): MoreOrLessActivity {
        val activity = Robolectric.buildActivity(MoreOrLessActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.showFragment(Game(), "morl_game")
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun theTutorialsGotItIsRememberedAndTheGameShowsItsToolbar() {
        val activity = aGuestsGame()
        val game = activity.supportFragmentManager.findFragmentByTag("morl_game")!!.requireView()
        // The toolbar starts hidden while the tutorial is up. Tapping bottomCta, its got-it
        // button, shows both the toolbar and the countdown.
        assertEquals(View.GONE, game.requireViewById<View>(R.id.toolbar).visibility)

        game.requireViewById<View>(R.id.bottomCta).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, game.requireViewById<View>(R.id.toolbar).visibility)
        assertEquals(View.VISIBLE, game.requireViewById<View>(R.id.countdown).visibility)
        // A guest's ("null") intro is stored as shown, as MainViewModel.initSession reads it.
        assertEquals("null|1", activity.getSharedPreferences("sp_morl", 0).getString("morl_sp_intro_shown", null))
    }

    @Test
    fun backInAGuestsGameAsksWhetherToFinishAndBackOnThePromptGoesOnWithTheGame() {
        val activity = aGuestsGame()
        // Without idling the looper, which would run the prompt's countdown to its end.
        fun back(): Fragment? {
            // The dispatcher runs the activity's back callback, and its transaction is then
            // executed at once so the container's current fragment can be read.
            activity.onBackPressedDispatcher.onBackPressed()
            activity.supportFragmentManager.executePendingTransactions()
            return activity.supportFragmentManager.findFragmentById(R.id.container)
        }

        // The first back puts the Close prompt in the container, with the finish-game question as
        // its text. A second back on the prompt returns to the Game.
        val prompt = back() as Close
        assertEquals(activity.getString(R.string.morl_finish_game), prompt.requireView().requireViewById<TextView>(R.id.quizText).text)
        assertTrue(back() is Game)
    }

    @Test
    fun theScoreIsTheVotesTimesThePointsAndTheResetClearsIt() {
        val model = MainViewModel()
        model.session.value = Session(10, null, null, "10", true, "", "", "Venue")
        // Two votes at the session's 10 points give a count of 20.
        model.addVote(Vote("q1", "more", 1))
        model.addVote(Vote("q2", "less", 2))
        assertEquals(20, model.count.value)
        // The votes are also gathered into the pending submission, in the order they were added.
        assertEquals(listOf("q1", "q2"), model.submit.value!!.votes.map { it.uuid })

        // reset zeroes the count and drops the submission, while the 20 just scored survives in
        // lastScore.
        model.reset()
        assertEquals(0, model.count.value)
        assertNull(model.submit.value)
        // The leaderboard shows the game just played on the user's own row.
        assertEquals(20, model.lastScore.value)
    }
}
