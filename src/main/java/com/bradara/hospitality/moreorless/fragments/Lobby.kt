/*
 * Lobby screen fragment that inflates its layout by hand. Each button is wired to a
 * LobbyClickListener, and the back press and each view-model observer go to a LobbyResultHandler,
 * with the action chosen by an integer type. The session is loaded through initModel only when the
 * view model holds none. updatePlayState decides whether play is enabled from the login state and
 * the session's start and close times. While the quiz has not started it reschedules itself on the
 * main-thread handler, and onDestroyView drops those callbacks and the bindings.
 */
package com.bradara.hospitality.moreorless.fragments

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBindings
import com.bradara.euro2016.R
import com.bradara.calmetra.core.library.CalmeTraAuthManager
import com.bradara.hospitality.moreorless.MoreOrLessActivity
import com.bradara.hospitality.moreorless.api.model.Session
import com.bradara.hospitality.moreorless.databinding.MorlFragmentLobbyBinding
import com.bradara.hospitality.moreorless.databinding.MorlToolbarBinding
import com.bradara.hospitality.moreorless.ui.MorlTextView
import com.bradara.hospitality.moreorless.util.Tracker
import java.util.Date

class Lobby : Base() {
    companion object

    /**
     * Non-null only between onCreateView and onDestroyView, so updatePlayState and its delayed
     * reruns may touch it only inside that window.
     */
    var binding: MorlFragmentLobbyBinding? = null
    var toolbarBinding: MorlToolbarBinding? = null
    var isReady = false

    /**
     * Built on the main looper, so delayed refreshes run on the UI thread; everything it has
     * queued is removed in onDestroyView.
     */
    val handler = Handler(Looper.getMainLooper())

    // region LifeCycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Handle back pressed
        activity?.onBackPressedDispatcher?.addCallback(this, onBackPressed = LobbyResultHandler(this, 2))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val view = inflater.inflate(R.layout.morl_fragment_lobby, container, false)
        // Fails when a required view is missing from the layout
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        // Each lookup either returns the view or throws with the resource name, so the binding
        // below is built only from views that exist.
        val leaderboard: MorlTextView = ViewBindings.findChildViewById<MorlTextView>(view, R.id.leaderboard) ?: missingView(R.id.leaderboard)
        val login: MorlTextView = ViewBindings.findChildViewById<MorlTextView>(view, R.id.login) ?: missingView(R.id.login)
        val play: MorlTextView = ViewBindings.findChildViewById<MorlTextView>(view, R.id.play) ?: missingView(R.id.play)
        val playLabel: MorlTextView = ViewBindings.findChildViewById<MorlTextView>(view, R.id.playLabel) ?: missingView(R.id.playLabel)
        val title: MorlTextView = ViewBindings.findChildViewById<MorlTextView>(view, R.id.title) ?: missingView(R.id.title)
        val tryAsGuest: MorlTextView = ViewBindings.findChildViewById<MorlTextView>(view, R.id.tryAsGuest) ?: missingView(R.id.tryAsGuest)
        // The layout root must be a ConstraintLayout, or this cast throws.
        binding = MorlFragmentLobbyBinding(view as ConstraintLayout, leaderboard, login, play, playLabel, title, tryAsGuest)
        // Bind toolbar
        val toolbar = MorlToolbarBinding.bind(binding!!.root)
        toolbarBinding = toolbar

        toolbar.toolbar.fitsSystemWindows = true
        // Types 0 to 5 choose the action inside LobbyClickListener, so each number must stay
        // paired with its view.
        toolbar.close.setOnClickListener(LobbyClickListener(this, 0))
        binding!!.title.setOnClickListener(LobbyClickListener(this, 1))
        binding!!.leaderboard.setOnClickListener(LobbyClickListener(this, 2))
        binding!!.play.setOnClickListener(LobbyClickListener(this, 3))
        binding!!.tryAsGuest.setOnClickListener(LobbyClickListener(this, 4))
        binding!!.login.setOnClickListener(LobbyClickListener(this, 5))

        // Observe the view model
        mainViewModel.message.observe(viewLifecycleOwner, Observer(LobbyResultHandler(this, 0)))
        // Both observers are tied to viewLifecycleOwner, so they stop with the view and are added
        // again for each new view.
        mainViewModel.session.observe(viewLifecycleOwner, Observer(LobbyResultHandler(this, 1)))

        (activity as MoreOrLessActivity).updateHeader(showLogo = true)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops pending updatePlayState runs; otherwise one could fire after binding is null and
        // fail on its !!.
        handler.removeCallbacksAndMessages(null)
        binding = null
        toolbarBinding = null
    }

    override fun onResume() {
        super.onResume()
        Tracker.trackScreen(context, Tracker.Screen.Home)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Load the data when no session is available yet
        if (mainViewModel.session.value == null) {
            // A session that the view model already holds is reused instead of loaded again.
            initModel()
        }
    }
    // endregion
    // region Private API

    fun updatePlayState() {
        val text: MorlTextView
        val isLoggedIn = CalmeTraAuthManager.isLoggedIn()
        // Logged-in users get their status text in playLabel, and guests get it in the tryAsGuest
        // button.
        text = if (isLoggedIn) binding!!.playLabel else binding!!.tryAsGuest
        var enabled = false
        val session: Session? = mainViewModel.session.value
        // With no session, enabled stays false and the text is left as it was.
        if (session != null) { // There is a valid session
            // Before quizStartAt, play is disabled and the text shows the time left in hours and
            // minutes.
            if (Date().before(Session.parseDate(session.quizStartAt))) { // It is too early to take part of the quiz
                enabled = false
                // Integer division drops the milliseconds: 3,725,999 ms left gives 3725 s.
                val timeInSecond = (Session.parseDate(session.quizStartAt).time - Date().time) / 1000
                // Leftover seconds round up to a full minute. For example, 3725 s gives "01" and
                // "03", 125 s gives "00" and "03", and 3599 s gives "01" and "00".
                val totalMinutes = (timeInSecond + 59) / 60
                val hours = (totalMinutes / 60).toString().padStart(2, '0')
                val minutes = (totalMinutes % 60).toString().padStart(2, '0')
                text.text = getString(R.string.morl_game_not_stared, hours, minutes)
                // Refreshes the countdown every 10,000 ms. Each run posts the next one while the
                // start time is still in the future.
                handler.postDelayed({ this.updatePlayState() }, 10000)
            } else if (session.isQuizClosed) {
                // Too late
                enabled = false
                text.text = getString(R.string.morl_game_finished)
            } else {
                // Between the start time and closing, play is enabled.
                enabled = true
            }
        }
        text.isEnabled = enabled
        // playLabel is shown only to a logged-in user who cannot play yet; guests see their status
        // in tryAsGuest instead.
        binding!!.playLabel.visibility = if ((isLoggedIn && !enabled)) View.VISIBLE else View.GONE
        binding!!.play.isEnabled = enabled
        // A disabled play button is dimmed to 40% opacity.
        binding!!.play.alpha = if (enabled) 1f else 0.4f
    }
    // endregion
}
