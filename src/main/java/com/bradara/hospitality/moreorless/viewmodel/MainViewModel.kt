/*
 * Holds the state of one quiz game: the session, the question set, the votes collected so far and
 * the running score. initSession loads the session and the intro flag, and ensureQuestions fetches
 * questions when none are held. addVote appends each answer and recomputes the score, and doSubmit
 * sends the votes for the current quiz and then calls reset. message carries either a backend
 * error text or a string resource id, plus a flag that is true for errors.
 */
package com.bradara.hospitality.moreorless.viewmodel

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.euro2016.R
import com.bradara.calmetra.core.library.CalmeTraAuthManager
import com.bradara.hospitality.moreorless.api.BackendInterface
import com.bradara.hospitality.moreorless.api.model.Items
import com.bradara.hospitality.moreorless.api.model.Question
import com.bradara.hospitality.moreorless.api.model.Session
import com.bradara.hospitality.moreorless.api.model.Submit
import com.bradara.hospitality.moreorless.api.model.Vote
import kotlinx.coroutines.launch

class MainViewModel : ViewModel() {

    val introShown by lazy { MutableLiveData<Boolean>() }
    val session by lazy { MutableLiveData<Session>() }
    val questions by lazy { MutableLiveData<Items<Question>>() }
    val submit by lazy { MutableLiveData<Submit>() }

    val count by lazy { MutableLiveData<Int>(0) }
    /** The score of the last game played; reset leaves it, so the leaderboard shows it after a submit. */
    val lastScore by lazy { MutableLiveData<Int>(0) }
    val message by lazy { MutableLiveData<Triple<String?, Int?, Boolean>>() }

    /**
     * Set back to -1 by reset.
     */
    var selected: Int = -1
    /** The countdown's fraction when a question was left (paused); -1 while none is pending. */
    var rating: Float = -1f

    fun ensureQuestions(api: BackendInterface) {
        // Fetches only when no questions are held or the list is empty. A response without data
        // leaves questions unchanged.
        if (questions.value?.items.isNullOrEmpty()) {
            viewModelScope.launch {
                try {
                    val response = api.fetchQuestions()
                    response.data?.let { result ->
                        questions.value = result
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Clearing questions makes the next ensureQuestions fetch a fresh set, while session and
     * lastScore are kept.
     */
    fun reset() {
        submit.value = null
        count.value = 0
        questions.value = null
        selected = -1
        rating = -1f
    }

    fun addVote(vote: Vote?) {
        // A guest gets null user fields in the Submit, and doSubmit will then send nothing.
        val user = if (CalmeTraAuthManager.isLoggedIn()) {
            CalmeTraAuthManager.getUser().value
        } else null
        val votes = submit.value?.votes?.toMutableList() ?: arrayListOf()
        // A null vote adds nothing but still rebuilds the Submit with the current user's fields
        // and recomputes the score.
        vote?.let { votes.add(vote) }
        submit.value = Submit(votes, user?.refId, user?.username)
        // Every stored vote is worth the session's correctPoints, so 4 votes at 10 points give 40.
        // With no session the score is 0.
        count.value = (submit.value?.votes?.size ?: 0) * (session.value?.correctPoints ?: 0)
        lastScore.value = count.value
    }

    fun doSubmit(api: BackendInterface, onSubmit: (() -> Unit)?) {
        val uuid = submit.value?.userUuid
        // Sending needs both a non-blank user id and a non-blank quiz id. Otherwise nothing is
        // sent and the collected votes stay.
        if (!uuid.isNullOrBlank()) {
            val quiz = questions.value?.quizUuid
            if (!quiz.isNullOrBlank()) {
                viewModelScope.launch {
                    try {
                        val response = api.submitVotes(
                            questions.value!!.quizUuid!!,
                            submit.value!!
                        )
                        // A backend error becomes an error message. Otherwise the session's
                        // userPoints takes the returned points, or 0 if they are absent.
                        response.error?.let {
                            message.value = Triple(it.message, null, true)
                        } ?: run {
                            session.value = session.value?.copy(
                                userPoints = response.data?.item?.points ?: 0
                            )
                            if (onSubmit != null) {
                                onSubmit.invoke()
                            } else {
                                message.value = Triple(null, R.string.morl_submitted, false)
                            }
                        }
                        // Reset runs after success, after a backend error and after an exception,
                        // so votes are dropped even when sending fails.
                        reset()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        reset()
                    }
                }
            }
        }
    }

    fun initSession(api: BackendInterface, sp: SharedPreferences) {
        viewModelScope.launch {
            try {
                val response = api.init()
                response.data?.let { result ->
                    result.item?.let {
                        // The stored value is "refId|flag". The intro counts as shown only when
                        // refId matches the current user (a guest's is "null") and the flag is "1".
                        val intro = sp.getString(SP_KEY_INTRO_SHOWN_FOR_REF, null)?.split("|")
                        // A missing value or one without exactly one "|" counts as not shown. For
                        // example, "abc|1" with current refId "abc" gives true.
                        introShown.value = intro?.size == 2
                                && intro[0] == CalmeTraAuthManager.getUser().value?.refId.toString()
                                && intro[1] == "1"
                        session.value = it
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Fallback session used when the backend cannot be reached
                session.value = Session(0, 0, null, "10", false, "", "", "")
            }
        }
    }

    /**
     * Null while rating is 0 or below, which covers the -1 that means nothing is pending.
     */
    val pendingRating: Float?
        get() = if (rating > 0) rating else null

    companion object {
        /**
         * SharedPreferences key holding the "refId|flag" string that initSession reads.
         */
        const val SP_KEY_INTRO_SHOWN_FOR_REF = "morl_sp_intro_shown"
    }

}
