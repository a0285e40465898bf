/*
 * Score screen fragment shown after a round. It builds its binding by hand, then updateViews shows
 * the round's count and compares it with the session's userPoints. Only a count above that stored
 * best shows the submit button, and its label and SubmitScoreClickListener type depend on the
 * login state. The close and play-again buttons get their listeners there too. The back press goes
 * to SubmitResultHandler type 0, and changes to the submit LiveData go to its type 1.
 */
package com.bradara.hospitality.moreorless.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBindings
import com.bradara.euro2016.R
import com.bradara.calmetra.core.library.CalmeTraAuthManager
import com.bradara.hospitality.moreorless.api.model.Session
import com.bradara.hospitality.moreorless.databinding.MorlFragmentSubmitBinding
import com.bradara.hospitality.moreorless.ui.MorlTextView
import com.bradara.hospitality.moreorless.util.Tracker

class Submit : Base() {
    /**
     * Set in onCreateView and cleared in onDestroyView; updateViews uses it with !!, so it may run
     * only while the view exists.
     */
    var binding: MorlFragmentSubmitBinding? = null

    // region LifeCycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Handle back pressed
        activity?.onBackPressedDispatcher?.addCallback(this, onBackPressed = SubmitResultHandler(this, 0))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.morl_fragment_submit, container, false)
        // Fails when a required view is missing from the layout
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val badge: MorlTextView = ViewBindings.findChildViewById<MorlTextView>(view, R.id.badge) ?: missingView(R.id.badge)
        val close: ImageView = ViewBindings.findChildViewById<ImageView>(view, R.id.close) ?: missingView(R.id.close)
        // The label is only checked for presence, because the binding constructor takes no label.
        ViewBindings.findChildViewById<MorlTextView>(view, R.id.label) ?: missingView(R.id.label)
        val play: MorlTextView = ViewBindings.findChildViewById<MorlTextView>(view, R.id.play) ?: missingView(R.id.play)
        val playLabel: MorlTextView = ViewBindings.findChildViewById<MorlTextView>(view, R.id.playLabel) ?: missingView(R.id.playLabel)
        val score: MorlTextView = ViewBindings.findChildViewById<MorlTextView>(view, R.id.score) ?: missingView(R.id.score)
        val submit: MorlTextView = ViewBindings.findChildViewById<MorlTextView>(view, R.id.submit) ?: missingView(R.id.submit)
        // The layout root must be a ConstraintLayout, or this cast throws.
        binding = MorlFragmentSubmitBinding(view as ConstraintLayout, badge, close, play, playLabel, score, submit)

        // Fills the views at once from the current view-model values, before the observer is
        // attached.
        updateViews()

        // Observe the view model
        mainViewModel.submit.observe(viewLifecycleOwner, Observer(SubmitResultHandler(this, 1)))

        Tracker.trackScreen(context, Tracker.Screen.Score)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    // endregion
    fun updateViews() {
        val isLoggedIn = CalmeTraAuthManager.isLoggedIn()
        // count must already hold a value; a null here throws.
        val count = mainViewModel.count.value!!
        val session: Session? = mainViewModel.session.value
        // A missing session and a missing userPoints both count as a best of 0. For example, a
        // count of 7 against 5 breaks the record, but 5 against 5 does not.
        val max = if (session == null) 0 else session.userPoints ?: 0
        val breakRecord = count > max
        binding!!.score.text = " $count "
        binding!!.playLabel.visibility = if (isLoggedIn) View.GONE else View.VISIBLE
        binding!!.close.fitsSystemWindows = true
        // Listeners are set again on every call and replace the ones set before.
        binding!!.close.setOnClickListener(BaseClickListener(this, 2))
        // The play-again listener is told whether this round beat the stored best.
        binding!!.play.setOnClickListener(PlayAgainClickListener(this, breakRecord))
        if (!breakRecord) {
            binding!!.badge.text = "  " + getString(R.string.morl_submit_badge_bad) + "  "
            binding!!.submit.visibility = View.GONE
        } else {
            binding!!.badge.text = "  " + getString(R.string.morl_submit_badge_nice) + "  "
            binding!!.submit.visibility = View.VISIBLE
            binding!!.submit.text = " " + getString(if (isLoggedIn) R.string.morl_submit_score else R.string.morl_submit_score_anonymous) + " "
            // Type 1 is used for logged-in users and 0 for guests, matching the label chosen on
            // the line above.
            binding!!.submit.setOnClickListener(SubmitScoreClickListener(binding!!.submit, this, if (isLoggedIn) 1 else 0))
        }
    }

    /** The votes changed (a login stamps them with the user): the score and its buttons follow. */
    fun onSubmitted() = updateViews()
}
