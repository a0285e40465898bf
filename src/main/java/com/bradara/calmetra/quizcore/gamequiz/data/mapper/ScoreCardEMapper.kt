/*
 * Converts a quiz scorecard response entity into a QuizScoredCard. Every missing count defaults to
 * zero and every missing per-question list to an empty list, so the result holds no nulls. The
 * mapping runs one way; toEntity only defers to the EntityMapper default.
 */
package com.bradara.calmetra.quizcore.gamequiz.data.mapper

import com.bradara.calmetra.quizcore.core.data.model.entity.EntityMapper
import com.bradara.calmetra.quizcore.gamequiz.business.model.result.QuizScoredCard
import com.bradara.calmetra.quizcore.gamequiz.data.model.response.result.ScoreCardE
import javax.inject.Inject

/**
 * This mapper helps to map the data entity model to domain model
 */
class ScoreCardEMapper @Inject constructor() : EntityMapper<ScoreCardE, QuizScoredCard> {
    override fun toEntity(card: QuizScoredCard): ScoreCardE? {
        return super.toEntity(card)
    }

    override fun toDomain(entity: ScoreCardE): QuizScoredCard {

        val noOfCorrectAnswerList: List<Int> = entity.arrQtnCorrect ?: emptyList()
        // Whatever the local name suggests, this list comes from arrQtnNo and is passed unchanged
        // to the arrQtnNo field.
        val noOfWrongAnswerList: List<Int> = entity.arrQtnNo ?: emptyList()
        val noOfStreakedList: List<Int> = entity.arrQtnStreak ?: emptyList()
        val maxAttemptNo = entity.maxAttemptNo ?: 0
        val percentile = entity.pctl ?: 0
        val rightAns = entity.rightAns ?: 0
        val streakCnt = entity.streakCnt ?: 0
        val totPoints = entity.totPoints ?: 0
        val totQtn = entity.totQtn ?: 0
        val userAttemptNumber = entity.userAttemptNo ?: 0
        val rank = entity.userRank ?: 0
        val outOfScore = entity.outOfScore ?: 0

        // Named arguments pair each value with its field, so this order need not match the
        // constructor. Percentile comes from pctl, and rank from userRank.
        return QuizScoredCard(
            arrQtnStreak = noOfStreakedList,
            arrQtnNo = noOfWrongAnswerList,
            maxAttemptNo = maxAttemptNo,
            correctAnswerList = noOfCorrectAnswerList,
            userAttemptNo = userAttemptNumber,
            totalPoint = totPoints,
            totalQuestion = totQtn,
            pctl = percentile,
            rightAnswerCount = rightAns,
            streakCount = streakCnt,
            userRank = rank,
            outofscore = outOfScore
        )
    }


}
