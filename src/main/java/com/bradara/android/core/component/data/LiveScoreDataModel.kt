/*
 * Carries one match's live score state in Parcelable form so it can travel in Bundles or Intents:
 * timing, phase, status, team scores, winner and aggregate-winner details, and lists of player
 * events.
 */
package com.bradara.android.core.component.data

import android.os.Parcelable

import com.bradara.feature.match.ui.data.legacy.LineupStatusModel
import com.bradara.feature.match.ui.data.legacy.MatchPhaseModel
import com.bradara.feature.match.ui.data.legacy.MatchStatusModel
import com.bradara.feature.match.ui.data.legacy.TeamScoreDataModelImpl
import com.bradara.feature.match.ui.data.legacy.WinReasonModel

import java.util.Date

import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from the constructor properties. The event lists are
 * typed as plain Parcelable, so any Parcelable event type can be stored in them.
 */
@Parcelize
data class LiveScoreDataModel(
    val id: String,
    val hash: String,
    val fultTimeAt: Date?,
    val matchAttendance: Int?,
    val lineupStatus: LineupStatusModel?,
    val minute: Int?,
    val injuryTime: Int?,
    val phase: MatchPhaseModel?,
    val status: MatchStatusModel,
    val streamUrl: String?,
    val homeTeamScore: TeamScoreDataModelImpl?,
    val awayTeamScore: TeamScoreDataModelImpl?,
    val winnerTeamId: String?,
    val winnerReasonModel: WinReasonModel?,
    val winnerReasonDisplayText: String?,
    val aggregateWinnerTeamId: String?,
    val aggregateWinnerReason: WinReasonModel?,
    val aggregateWinnerReasonDisplayText: String?,

    val redCardPlayerEventsList: List<Parcelable>,
    val scorerPlayerEventsList: List<Parcelable>,
    val penaltyPlayerEventsList: List<Parcelable>,
    val penaltiesMissedEventsList: List<Parcelable>

) : Parcelable
