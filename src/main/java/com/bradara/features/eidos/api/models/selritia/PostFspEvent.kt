/*
 * Carries one match event attached to a live-blog post: its minute and time texts, what happened
 * (type, sub type, phase), the team and player involved plus a second team and player in the To
 * fields, and an optional VAR check. Every field defaults to null, so JSON that omits any key
 * still parses.
 */
package com.bradara.features.eidos.api.models.selritia

import com.squareup.moshi.JsonClass

/**
 * A live-blog post's match event from the match data feed ("lbPostFSPEvent"), read by
 * PostFspEventJsonAdapter. Its enums are read by name (EidosAPIModule), an unknown name as null.
 */
@JsonClass(generateAdapter = true)
data class PostFspEvent(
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
    val varInfo: VarInfo? = null,
) {
    /**
     * Adding a constant is what makes a new kind readable; until then that name leaves type null.
     */
    enum class Type {
        GOAL,
        PENALTY,
        YELLOW_CARD,
        RED_CARD,
        RED_YELLOW_CARD,
        SUBSTITUTION,
        INJURY_TIME,
        EXTRA_TIME,
        START_PHASE,
        END_PHASE,
        PAUSE,
        RESUME,
        VAR,
        VAR_CHECK,
    }

    /**
     * PENALTY is also a Type and a Phase name; each field is matched only against its own enum.
     */
    enum class SubType {
        OWN,
        PENALTY,
        PENALTY_SECOND_MARK,
        SCORED,
    }

    /**
     * A name with no constant here, such as SECOND_HALF, reads as null.
     */
    enum class Phase {
        FIRST_HALF,
        EXTRA_TIME_FIRST_HALF,
        PENALTY,
    }

    /** The VAR check of the event, read by PostFspEvent_VarInfoJsonAdapter. */
    @JsonClass(generateAdapter = true)
    data class VarInfo(
        val result: Result? = null,
        val status: Status? = null,
        val reason: Reason? = null,
        val isSilentCheck: Boolean? = null,
    ) {
        enum class Result {
            NONE,
        }

        enum class Status {
            OFFICIAL_REVIEW,
            SILENT_CHECK,
        }

        enum class Reason {
            NONE,
        }
    }
}
