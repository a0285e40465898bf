/*
 * Shows a yes/no prompt with its own countdown, with question and labels given as string resource
 * IDs in the arguments. The countdown resumes from the view model's pendingRating, and when it
 * ends it leaves the same way as "yes". closeFragment finishes the activity when no pop-to tag is
 * set, and otherwise resets the view model and pops to that tag. Back stores the countdown's
 * current value as the rating, then pops only the prompt.
 */
package com.bradara.hospitality.moreorless.fragments

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import com.bradara.euro2016.R
import com.bradara.hospitality.moreorless.MoreOrLessActivity
import com.bradara.hospitality.moreorless.databinding.MorlCountdownBinding
import com.bradara.hospitality.moreorless.databinding.MorlFragmentCloseBinding
import com.bradara.hospitality.moreorless.util.Util

/**
 * Leave-game prompt: "yes" leaves through closeFragment, and "no" and Back dismiss it.
 */
class Close : Base() {
    companion object {
        const val KEY_PROMPT_QUESTION = "prompt_question"
        const val KEY_PROMPT_LABEL_YES = "prompt_label_yes"
        const val KEY_PROMPT_LABEL_NO = "prompt_label_no"
        const val KEY_PROMPT_POP_TO_TAG = "prompt_pop_to_tag"

        /** Asks whether to finish the game without submitting the score; yes goes back to the lobby. */
        fun finishGamePrompt() = Close().apply {
            arguments = bundleOf(
                KEY_PROMPT_QUESTION to R.string.morl_finish_game,
                KEY_PROMPT_LABEL_YES to R.string.morl_finish_game_yes_label,
                KEY_PROMPT_LABEL_NO to R.string.morl_finish_game_no_label,
                KEY_PROMPT_POP_TO_TAG to MoreOrLessActivity.LOBBY,
            )
        }
    }

    private var binding: MorlFragmentCloseBinding? = null
    private var countdownBinding: MorlCountdownBinding? = null
    private var countdownAnimator: ValueAnimator? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val b = MorlFragmentCloseBinding.bind(inflater.inflate(R.layout.morl_fragment_close, container, false))
        binding = b
        // The countdown views sit inside the close layout, so both bindings share one root view.
        countdownBinding = MorlCountdownBinding.bind(b.root)

        b.back.fitsSystemWindows = true
        b.back.setOnClickListener { closeFragment() }
        b.yes.setOnClickListener { closeFragment() }
        b.no.setOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }

        // Each text needs its key in the arguments, because a missing key falls back to ID 0,
        // which names no resource.
        countdownBinding!!.quizText.text = resources.getString(arguments?.getInt(KEY_PROMPT_QUESTION) ?: 0)
        b.yesText.text = resources.getString(arguments?.getInt(KEY_PROMPT_LABEL_YES) ?: 0)
        b.noText.text = resources.getString(arguments?.getInt(KEY_PROMPT_LABEL_NO) ?: 0)

        return b.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering with this fragment as lifecycle owner removes the back callback once the
        // fragment is destroyed. Back dismisses the prompt: what it covers goes on from the
        // prompt's countdown.
        activity?.onBackPressedDispatcher?.addCallback(this) {
            // If no animator exists or its value is not a Float, the rating is set to -1f.
            mainViewModel.rating = (countdownAnimator?.animatedValue as? Float) ?: -1f
            parentFragmentManager.popBackStack()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The countdown stops along with the view it draws into, and the top gradient hidden in
        // onViewCreated is shown again.
        Util.cancelAnimator(countdownAnimator)
        (activity as MoreOrLessActivity).hideTopGradient(false)
        binding = null
        countdownBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as MoreOrLessActivity).hideTopGradient(true)
        startCountdown()
    }

    private fun startCountdown() {
        countdownAnimator = Util.startCountdown(
            binding = countdownBinding!!,
            animationDuration = mainViewModel.session.value?.countdownTime?.toInt(),
            fractionToSkipTo = mainViewModel.pendingRating,
            onEnd = { closeFragment() },
        )
    }

    fun closeFragment() {
        // For example, finishGamePrompt sets the tag to LOBBY, so "yes" resets the model and pops
        // to the lobby, while a Close without that key finishes the whole activity.
        when (val closeTo = arguments?.getString(KEY_PROMPT_POP_TO_TAG)) {
            null -> activity?.finish()
            else -> {
                mainViewModel.reset()
                (activity as MoreOrLessActivity).popToTag(closeTo)
            }
        }
    }
}
