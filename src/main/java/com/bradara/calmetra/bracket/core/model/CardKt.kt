/*
 * Maps a nullable Card to one Status. A null card gives null. The checks run in a fixed order:
 * coming-soon first, then missing questions, then a choice based on the stage, split by whether a
 * prediction exists.
 */
package com.bradara.calmetra.bracket.core.model

import com.bradara.calmetra.bracket.core.model.Card.Stage
import com.bradara.calmetra.bracket.core.model.Card.Status

val Card?.status: Card.Status?
    get() {
        if (this == null) return null

        if (comingSoon) return Status.SOON

        // Only cards with a prediction can report missing questions. Without a prediction, the
        // stage branch below decides the status.
        if (hasPrediction && (missingQuestionOverall || missingQuestionPhase)) return Status.QUESTIONS_MISSING

        return if (hasPrediction) {
            when (stage) {
                Stage.POST_TOURNAMENT -> Status.RESULTS
                Stage.KNOCKOUT_ROUNDS_STARTED -> Status.KO
                // When groupsEnabled() is false, the group stages fall back to READY here and to
                // EMPTY in the branch without a prediction.
                Stage.BETWEEN_GROUP_KNOCKOUT -> if (groupsEnabled()) Status.MID else Status.READY
                Stage.GROUP_STAGE_STARTED -> if (groupsEnabled()) Status.GROUP else Status.READY
                else -> Status.READY
            }
        } else {
            when (stage) {
                Stage.POST_TOURNAMENT -> Status.LATE
                Stage.KNOCKOUT_ROUNDS_STARTED -> Status.KO_MISSING
                Stage.BETWEEN_GROUP_KNOCKOUT -> if (groupsEnabled()) Status.MID_MISSING else Status.EMPTY
                Stage.GROUP_STAGE_STARTED -> if (groupsEnabled()) Status.GROUP_MISSING else Status.EMPTY
                else -> Status.EMPTY
            }
        }
    }
