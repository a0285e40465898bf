package com.bradara.features.eidos.api.models.selritia

import com.squareup.moshi.JsonClass

/**
 * A live-blog post's legacy match event ("lbPostEvent"), read by PostEventJsonAdapter. Its type,
 * sub type and phase come as codes (PostEventTypeAdapter, PostEventSubTypeAdapter,
 * PostEventPhaseAdapter); a code that no constant carries reads as null.
 */
@JsonClass(generateAdapter = true)
data class PostEvent(
    val eventDisplayMinute: String? = null,
    val eventTranslationFormatted: String? = null,
    val eventStrTime: String? = null,
    val type: Type? = null,
    val subType: SubType? = null,
    val idTeam: String? = null,
    val idTeamTo: String? = null,
    val idMatch: String? = null,
    val phase: Phase? = null,
    val idPlayer: String? = null,
    val imageUrlPlayer: String? = null,
    val namePlayer: String? = null,
    val fieldPositionPlayer: String? = null,
    val idPlayerTo: String? = null,
    val imageUrlPlayerTo: String? = null,
    val namePlayerTo: String? = null,
    val fieldPositionPlayerTo: String? = null,
) {
    /**
     * Numeric event codes. Those of cards, goals and substitutions are the legacy blog's event
     * codes (1 yellow card, 2 red card, 3 goal, 4 substitution); the others' codes are not in
     * the tree, so they carry none and the feed's value for them reads as null (the live blog
     * then shows the post's FSP event, which is read by name).
     */
    enum class Type(val code: Int?) {
        YELLOW_CARD(1),
        RED_CARD(2),
        GOAL(3),
        SUBSTITUTION(4),
        YELLOW_TO_RED(null),
        START_PHASE(null),
        END_PHASE(null),
        EXTRA_TIME(null),
        EXTENSION_TIME(null),
        PAUSE_TIME(null),
        RESUME_TIME(null),
        PENALTY_SESSION(null),
        VAR(null),
    }

    /** Text codes; the feed's own codes are not in the tree, so each constant's name is its code. */
    enum class SubType(val code: String) {
        OWN_GOAL("OWN_GOAL"),
        P("P"),
        SCORES_GOAL_IN_PENALTY_SESSION("SCORES_GOAL_IN_PENALTY_SESSION"),
        VAR_PROGRESS("VAR_PROGRESS"),
        VAR_REVIEW("VAR_REVIEW"),
    }

    /** The match phase codes, as the legacy match model numbers them (Match.PHASE_*). */
    enum class Phase(val code: Int) {
        FIRST_HALF(1),
        SECOND_HALF(2),
        EXTRA_TIME_FIRST_HALF(3),
        EXTRA_TIME_SECOND_HALF(4),
        PENALTY(5),
    }
}
