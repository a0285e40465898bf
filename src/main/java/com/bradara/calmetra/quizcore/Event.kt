/*
 * Defines a closed set of analytics events, each carrying an event name, an action and a label
 * that are fixed when it is constructed. Most subtypes build the action by replacing placeholders
 * in a template with a quiz type's tracking key, a difficulty level, a booster name or a login
 * state, and every label here is "quiz". Callers construct a subtype and read the three base
 * properties.
 */
package com.bradara.calmetra.quizcore

import com.bradara.calmetra.quizcore.core.business.domain.model.config.TypeTrackingKey

/**
 * Subtypes compute all three strings in their superclass call, so the values never change
 * afterwards; data class equality, hashing and toString cover only each subtype's own constructor
 * properties, not these three.
 */
sealed class Event(
    val event: String,
    val eventAction: String,
    val eventLabel: String
) {
    /**
     * The braces are literal text replaced by replace, not Kotlin string templates. For example,
     * difficultyLevel "Hard" with isAuto true gives the action "Auto - Hard", and with isAuto
     * false gives "Manual - Hard".
     */
    data class QuizzerAnalyticsGenerateDifficultyQuiz(
        val difficultyLevel: String,
        val isAuto: Boolean
    ) : Event(
        "game_choose_difficulty",
        (if (isAuto) ("Auto - {difficultyLevel}") else ("Manual - {difficultyLevel}")).replace(
            "{difficultyLevel}",
            difficultyLevel
        ),
        "quiz"
    )

    data class ExitModalContinueQuiz(
        val quizType: TypeTrackingKey
    ) : Event(
        "game_modal_continue",
        "Modal - Continue - {quizType}".replace(
            "{quizType}",
            quizType.trackingKeyQuizTypeEventAction
        ),
        "quiz"
    )

    data class ExitModalQuitQuiz(
        val quizType: TypeTrackingKey
    ) : Event(
        "game_modal_quit",
        "Modal - Quit - {quizType}".replace(
            "{quizType}",
            quizType.trackingKeyQuizTypeEventAction
        ),
        "quiz"
    )

    /**
     * Each quiz-type event inserts trackingKeyQuizTypeEventAction into its template, so the action
     * text depends entirely on that key.
     */
    data class GenerateQuiz(
        val quizType: TypeTrackingKey
    ) : Event(
        "game_start",
        "Start quiz - {quizType}".replace(
            "{quizType}",
            quizType.trackingKeyQuizTypeEventAction
        ),
        "quiz"
    )

    /**
     * Two chained replace calls fill the quiz-type and login-state placeholders; isLoggedIn false
     * turns the template's tail into "- Logged out".
     */
    data class ViewRanking(
        val quizType: TypeTrackingKey,
        val isLoggedIn: Boolean
    ) : Event(
        "game_score_view_ranking",
        "Score - View ranking - {quizType} - {loginState}".replace(
            "{quizType}",
            quizType.trackingKeyQuizTypeEventAction
        ).replace(
            "{loginState}",
            if (isLoggedIn) "Logged In" else "Logged out"
        ),
        "quiz"
    )

    data class LoginOrRegister(
        val quizType: TypeTrackingKey
    ) : Event(
        "game_log_in_register",
        "Score - Log in or register - {quizType}".replace(
            "{quizType}",
            quizType.trackingKeyQuizTypeEventAction
        ),
        "quiz",
    )

    data class TryAsGuest(
        val quizType: TypeTrackingKey
    ) : Event(
        "game_try_guest",
        "Try as a guest - {quizType}".replace(
            "{quizType}",
            quizType.trackingKeyQuizTypeEventAction
        ),
        "quiz"
    )

    data class LoginToPlay(
        val quizType: TypeTrackingKey,
    ) : Event(
        "game_log_in_play",
        "Log in or register - {quizType}".replace(
            "{quizType}",
            quizType.trackingKeyQuizTypeEventAction
        ),
        "quiz",
    )

    /**
     * This event and LeaderboardShare share the event name "share" and differ only in their action
     * text.
     */
    data class ShareResults(
        val quizType: TypeTrackingKey,
    ) : Event(
        "share",
        "Share score - {quizType}".replace(
            "{quizType}",
            quizType.trackingKeyQuizTypeEventAction
        ),
        "quiz",
    )

    data class GoToQuizArena(
        val quizType: TypeTrackingKey,
        val isLoggedIn: Boolean
    ) : Event(
        "game_score_go_to_quiz",
        "Score - Go to Quiz Arena - {quizType} - {loginState}".replace(
            "{quizType}",
            quizType.trackingKeyQuizTypeEventAction
        ).replace(
            "{loginState}",
            if (isLoggedIn) "Logged In" else "Logged out"
        ),
        "quiz"
    )

    /**
     * Data objects take no parameters, so all their strings are constant.
     */
    data object InviteFriends : Event(
        "game_invite_friends",
        "Invite friends - Quiz Arena",
        "quiz"
    )

    data object TapToSkip : Event(
        "game_skip_countdown",
        "Skip countdown",
        "quiz"
    )

    data class Booster(
        val boosterType: String
    ): Event(
        "game_booster",
        "Booster - {boosterType}".replace(
            "{boosterType}",
            boosterType
        ),
        "quiz"
    )

    data class GenerateQuizCompleted(
        val quizType: String
    ): Event(
        "game_quiz_completed",
        "Last question - quiz completed",
        "quiz"
    )

    data class LeaderboardShare(
        val quizType: TypeTrackingKey
    ) : Event(
        "share",
        "Leaderboard - Share - {quizType}".replace(
            "{quizType}",
            quizType.trackingKeyQuizTypeEventAction
        ),
        "quiz",
    )

    /**
     * This is the only subtype whose event name also varies. It is built from
     * trackingKeyQuizTypeEvent, while the action uses trackingKeyQuizTypeEventAction; a key of "x"
     * would give the event name "game_score_x".
     */
    data class PlayAgain(
        val quizType: TypeTrackingKey
    ) : Event(
        "game_score_{quiz_type}".replace(
            "{quiz_type}",
            quizType.trackingKeyQuizTypeEvent
        ),
        "Score - {quizType} - Play again".replace(
            "{quizType}",
            quizType.trackingKeyQuizTypeEventAction
        ),
        "quiz",
    )
}
