package com.bradara.calmetra.quizcore.gamemol.data.model.game

import com.bradara.calmetra.quizcore.gamemol.business.domain.model.game.MOLCardModel
import com.bradara.calmetra.quizcore.gamemol.business.domain.model.game.MOLGameModel
import com.google.gson.annotations.SerializedName

/**
 * A More or Less card answer: the attempt's state and the two cards compared (the one already
 * answered and the one asked about). Keys are the domain names; every field is nullable because
 * Gson leaves a missing key as null.
 */
data class MOLGameModelE(
    @SerializedName("attemptId") val attemptId: String?,
    @SerializedName("gameTimer") val gameTimer: Int?,
    @SerializedName("isAttemptEnds") val isAttemptEnds: Boolean?,
    @SerializedName("lastPlayerValue") val lastPlayerValue: Int?,
    @SerializedName("question") val question: String?,
    @SerializedName("questionType") val questionType: String?,
    @SerializedName("isLastAnswerCorrect") val isLastAnswerCorrect: Boolean?,
    @SerializedName("streakTotal") val streakTotal: Int?,
    @SerializedName("totalPoint") val totalPoint: Int?,
    @SerializedName("perQuestionPoint") val perQuestionPoint: Int?,
    @SerializedName("totalQuestions") val totalQuestions: Int?,
    @SerializedName("attemptModel") val attemptModel: MOLCardModelE?,
    @SerializedName("questionModel") val questionModel: MOLCardModelE?,
)

/** One player card of a More or Less answer. */
data class MOLCardModelE(
    @SerializedName("qno") val qno: String?,
    @SerializedName("uniqueId") val uniqueId: String?,
    @SerializedName("question") val question: String?,
    @SerializedName("playerId") val playerId: String?,
    @SerializedName("playerImg") val playerImg: String?,
    @SerializedName("playerFName") val playerFName: String?,
    @SerializedName("playerLName") val playerLName: String?,
    @SerializedName("values") val values: Int?,
)

/** Missing texts become "", missing numbers 0, missing flags false; the card model's defaults stand for a missing card. */
fun MOLGameModelE.toDomain(): MOLGameModel = MOLGameModel(
    attemptId = attemptId.orEmpty(),
    gameTimer = gameTimer ?: 0,
    isAttemptEnds = isAttemptEnds ?: false,
    lastPlayerValue = lastPlayerValue ?: 0,
    question = question.orEmpty(),
    questionType = questionType.orEmpty(),
    isLastAnswerCorrect = isLastAnswerCorrect ?: false,
    streakTotal = streakTotal ?: 0,
    totalPoint = totalPoint ?: 0,
    perQuestionPoint = perQuestionPoint ?: 0,
    totalQuestions = totalQuestions ?: 0,
    attemptModel = attemptModel?.toDomain(isAttemptCard = true) ?: MOLCardModel(isAttemptCard = true),
    questionModel = questionModel?.toDomain(isAttemptCard = false) ?: MOLCardModel()
)

fun MOLCardModelE.toDomain(isAttemptCard: Boolean): MOLCardModel = MOLCardModel(
    qno = qno ?: "-1",
    uniqueId = uniqueId ?: "-1",
    question = question.orEmpty(),
    playerId = playerId.orEmpty(),
    playerImg = playerImg.orEmpty(),
    playerFName = playerFName.orEmpty(),
    playerLName = playerLName.orEmpty(),
    values = values ?: 0,
    isAttemptCard = isAttemptCard
)
