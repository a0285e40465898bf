/*
 * Reacts to a value handed to the lobby, and the constructor's branch number picks the reaction.
 * Branch 0 shows a message on the activity's banner, branch 1 lays out the lobby for a session,
 * and any other branch opens the close-game prompt. Branch 0 reads a triple of text, string
 * resource and error flag. It styles the banner, slides the banner in, and then clears the view
 * model's message. Branch 1 works out three session states from the session's times and its closed
 * flag. For the first session it schedules a delayed layout runnable, and for later sessions it
 * sets the visibilities directly.
 */
package com.bradara.hospitality.moreorless.fragments

import android.content.res.ColorStateList
import android.util.TypedValue
import android.view.View
import androidx.core.os.bundleOf
import com.bradara.euro2016.R
import com.bradara.calmetra.core.library.CalmeTraAuthManager
import com.bradara.hospitality.moreorless.MoreOrLessActivity
import com.bradara.hospitality.moreorless.api.model.Session
import java.util.Date

/**
 * Each instance is tied to one lobby and one branch, and it casts whatever value it receives to
 * the type that its branch expects.
 */
class LobbyResultHandler(private val lobby: Lobby, private val branch: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (branch) {
            0 -> {
                // A null value does nothing, and that includes the null this branch writes back to
                // the message after it shows the banner.
                val message = value as Triple<CharSequence?, Int?, Boolean>?
                if (message != null) {
                    val (leaderboardText, leaderboardStringRes, leaderboardIsError) = message
                    val activity = lobby.activity as MoreOrLessActivity
                    val showError = leaderboardIsError
                    // The banner starts 160dp above its resting place; for example, at a density
                    // of 2.0 this is -320px. The close button slides it back to the same offset.
                    val verticalOffset = -TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        160f,
                        activity.resources.displayMetrics
                    )

                    with(activity.binding) {
                        // A string resource id takes priority over the raw text, and when both are
                        // null the banner text is set to null.
                        messageText.text = leaderboardStringRes?.let { activity.getString(it) } ?: leaderboardText

                        // The error style is a white background tint on the text and the close
                        // icon, with the error colour as the banner background tint.
                        if (showError) {
                            val color = activity.getColor(R.color.morl_colorWhite)
                            val colorStateList = ColorStateList.valueOf(color)
                            val errorColorStateList = ColorStateList.valueOf(activity.getColor(R.color.morl_error))

                            // Only the banner's first child gets a tint, so the banner's
                            // background view must stay at child index 0.
                            messageBanner.getChildAt(0).backgroundTintList = errorColorStateList

                            messageText.setTextColor(colorStateList)
                            messageClose.imageTintList = colorStateList
                        } else {
                            // The banner's own look from morl_activity_main.xml: no tints and dark
                            // text, as the banner outlives this handler and the lobby's view.
                            messageBanner.getChildAt(0).backgroundTintList = null
                            messageText.setTextColor(activity.getColor(R.color.morl_colorPrimaryDark))
                            messageClose.imageTintList = null
                        }

                        // The close button slides the banner back up to the offset and hides it.
                        messageClose.setOnClickListener {
                            // Cancelling first stops a slide-in that is still running from
                            // competing with the slide-out.
                            messageBanner.animate().cancel()
                            messageBanner.animate()
                                .setDuration(200)
                                .translationY(verticalOffset)
                                .withEndAction { messageBanner.visibility = View.GONE }
                                .start()
                        }

                        with(messageBanner) {
                            // The banner moves to the hidden offset before it becomes visible, so
                            // it does not flash at its resting place.
                            translationY =
                                verticalOffset
                            visibility =
                                View.VISIBLE
                            fitsSystemWindows =
                                true
                            requestApplyInsets() // Provoke re-dispatch of inset

                            // After a 300 ms delay it slides to 0 over 200 ms. If the close button
                            // is tapped during that time, the slide-in is cancelled.
                            animate()
                                .setStartDelay(300)
                                .setDuration(200)
                                .translationY(0f)
                                .start()
                        }

                        // Setting the message to null marks it as handled, and a null reaching
                        // branch 0 returns without any change.
                        lobby.mainViewModel.message.value = null
                    }
                }
            }
            1 -> {
                // A missing session gives 0 points and counts as both not started and upcoming,
                // but not as ended.
                val session = value as Session?
                val userPoints = session?.userPoints ?: 0

                // A session counts as not started only when both its start and end strings are
                // blank.
                val notStarted = session == null ||
                    (session.quizStartAt.isBlank() && session.quizEndAt.isBlank())

                // For example, with a start time in the future, isUpcoming is true and hasEnded is
                // false. With a past start and a quiz that is not closed, isUpcoming is false and
                // hasEnded is true.
                val isUpcoming =
                    session == null || Date().before(Session.parseDate(session.quizStartAt))

                val hasEnded = session != null &&
                    !Date().before(Session.parseDate(session.quizStartAt)) &&
                    !session.isQuizClosed

                with(lobby) {
                    // toolbarBinding and binding are both force-unwrapped, so this branch needs
                    // the lobby's view to exist when it runs.
                    with(toolbarBinding!!) {
                        score.text =
                            userPoints.toString()

                        // The score becomes clickable only for a logged-in user with at least one
                        // point. The listener number 6 selects the LobbyClickListener behaviour
                        // for that tap.
                        if (userPoints > 0 &&
                            CalmeTraAuthManager.isLoggedIn()
                        ) {
                            score.setOnClickListener(LobbyClickListener(lobby, 6))
                        }
                    }

                    with(binding!!) {
                        playLabel.visibility =
                            View.GONE

                        // The first session delays layout by 500 ms and sets isReady right away.
                        // Another session arriving while that runnable is still pending goes
                        // through the else branch. It goes through the lobby's handler, which
                        // onDestroyView clears, so it never runs against a destroyed view.
                        if (!isReady) {
                            lobby.handler.postDelayed(
                                LobbyLayoutRunnable(lobby, notStarted, isUpcoming, hasEnded),
                                500
                            )

                            isReady = true
                        } else {
                            with(toolbarBinding!!) {
                                close.visibility =
                                    View.VISIBLE
                                // The score block shows once the session has a start or end time.
                                // The leaderboard also needs the start time to have passed.
                                scoreBlock.visibility =
                                    if (!notStarted) {
                                        View.VISIBLE
                                    } else {
                                        View.GONE
                                    }
                            }

                            leaderboard.visibility =
                                if (!notStarted && !isUpcoming) {
                                    View.VISIBLE
                                } else {
                                    View.GONE
                                }

                            // Logged-in users see play, and guests see try-as-guest and login.
                            // Both paths then call updatePlayState so that the play controls match
                            // the new state.
                            if (CalmeTraAuthManager.isLoggedIn()) {
                                play.visibility =
                                    View.VISIBLE
                                tryAsGuest.visibility =
                                    View.GONE
                                login.visibility =
                                    View.GONE
                                updatePlayState()
                            } else {
                                play.visibility =
                                    View.GONE
                                tryAsGuest.visibility =
                                    View.VISIBLE
                                login.visibility =
                                    View.VISIBLE
                                updatePlayState()
                            }

                            (activity as MoreOrLessActivity).updateHeader(showLogo = true)
                        }
                    }
                }
            }
            else -> {
                (lobby.activity as MoreOrLessActivity).showFragment(Close().apply {
                    arguments = bundleOf(
                        "prompt_question" to R.string.morl_close_game,
                        "prompt_label_yes" to R.string.morl_close_game_yes_label,
                        "prompt_label_no" to R.string.morl_close_game_no_label
                    )
                }, null)
            }
        }
    }
}
