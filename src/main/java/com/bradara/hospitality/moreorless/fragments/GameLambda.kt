/*
 * Serves as a mode-selected callback for a Game fragment: 0 starts play once question items
 * arrive, 1 writes a new score to the toolbar, and any other mode handles back press by saving the
 * countdown value as the rating, stopping the countdown and leaving the game.
 */
package com.bradara.hospitality.moreorless.fragments

import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import com.bradara.euro2016.R
import com.bradara.hospitality.moreorless.MoreOrLessActivity
import com.bradara.hospitality.moreorless.api.model.Items
import com.bradara.hospitality.moreorless.util.Util

class GameLambda(private val game: Game, private val mode: Int) :
    (Any?) -> Unit {

    override fun invoke(param: Any?) {
        when (mode) {
            0 -> { // items loaded
                val questions = param as Items?
                if ((questions?.items?.size ?: 0) > 0) {
                    game.countdownBinding!!.progressBar.run {
                        isIndeterminate = false
                        indicatorDirection = 1
                    }
                    game.gameBinding!!.apply {
                        moreButton.isEnabled = true
                        lessButton.isEnabled = true
                    }
                    game.showNextQuestion()
                }
            }

            1 -> { // score changed
                // A null score shows as the text "null", because toString is called on the
                // nullable Int.
                game.toolbarBinding!!.score.text = (param as Int?).toString()
            }

            else -> { // back pressed
                param as OnBackPressedCallback
                // If the animator is null or its value is not a Float, the rating is stored as -1.
                game.mainViewModel.rating =
                    (game.countdownAnimator?.animatedValue as? Float) ?: -1f
                Util.cancelAnimator(game.countdownAnimator)
                val isGuest = game.mainViewModel.guest.value == true
                // Guests see a confirmation prompt whose pop target is the morl_lobby tag;
                // everyone else has the back stack popped right away.
                if (isGuest) {
                    (game.activity as MoreOrLessActivity).showFragment(
                        Close().apply {
                            arguments = bundleOf(
                                "prompt_question" to R.string.morl_finish_game,
                                "prompt_label_yes" to R.string.morl_finish_game_yes_label,
                                "prompt_label_no" to R.string.morl_finish_game_no_label,
                                "prompt_pop_to_tag" to "morl_lobby"
                            )
                        }, null
                    )
                } else {
                    (game.activity as MoreOrLessActivity).popBackStack(null)
                }
            }
        }
    }
}
