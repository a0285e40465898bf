package com.bradara.calmetra.quizcore.gamequiz.data.mapper

import com.bradara.calmetra.quizcore.core.data.model.entity.EntityMapper
import com.bradara.calmetra.quizcore.gamequiz.business.domain.model.QuestionAnswerModel
import com.bradara.calmetra.quizcore.gamequiz.business.domain.model.getQuestionType
import com.bradara.calmetra.quizcore.gamequiz.business.model.AnswerModel
import com.bradara.calmetra.quizcore.gamequiz.data.model.response.quiz.QuestionModelE
import com.bradara.calmetra.quizcore.gamequiz.data.model.response.quiz.toDomain
import javax.inject.Inject

/**
 * This mapper helps to map the data entity model to domain model
 */
class QuestionModelEMapper @Inject constructor() :
    EntityMapper<QuestionModelE, QuestionAnswerModel> {
    override fun toEntity(model: QuestionAnswerModel): QuestionModelE? {
        return super.toEntity(model)
    }

    override fun toDomain(entity: QuestionModelE): QuestionAnswerModel {


        val quDes: String = entity.quDes ?: ""
        val mediaType = getQuestionType(entity.questionMediaType)

        // A null option list gives an empty answer list, never null.
        val answerModels: List<AnswerModel> =
            entity.optionNode?.map { optionNode ->
                val answerMedel = optionNode.toDomain()
                // Each answer takes the question's media type, not one from its own node, and
                // keeps only option and value from the converted node.
                AnswerModel(getQuestionType(entity.questionMediaType),answerMedel.option,answerMedel.value)
            } ?: emptyList()

        val lastQuAnsOpt = entity.lastQuAnsOpt ?: ""
        // Only 1 counts as true; null, 0 or any other number gives false, and lastStreakAct below
        // follows the same rule.
        val lastUserAnsFlag = entity.lastUserAnsFlag == 1
        var quTotalCnt = entity.quTotCnt ?: 0
        // quPoint also feeds the total on the next line: lastQuPoint 40 and quPoint 10 give
        // totalPoint 50, while a null lastQuPoint gives 0 whatever quPoint is.
        var quPoint = entity.quPoint ?: 0
        // Only accumulated when a previous question point is present
        var lastQuPoint = entity.lastQuPoint?.let { it + (entity.quPoint ?: 0) } ?: 0
        var quId = entity.quId ?: 0
        var quAttemptId = entity.quAttemptId ?: 0
        var userAtpPt = entity.userAtpPt ?: 0
        var arrIscorrect = entity.arrIscorrect ?: emptyList()
        val lastStreakAct = entity.lastStreakAct == 1
        // bonus_point is gated by the streak flag, but streakBonusPoint below carries the raw
        // value. For example, lastStreakAct 0 with streakBonusPoints 5 gives bonus_point 0 and
        // streakBonusPoint 5.
        val streakBonusPoints = if (entity.lastStreakAct == 1) entity.streakBonusPoints ?: 0 else 0

        return QuestionAnswerModel(
            quDes,
            mediaType,
            entity.questionMediaUrl ?:"",
            answerModels,
            isSelectedAnswerRight = lastUserAnsFlag,
            totalQuestionCount = quTotalCnt,
            questionPoint = quPoint,
            correctAnswer = lastQuAnsOpt,
            quAttemptId = quAttemptId,
            quId = quId,
            userEarnedPoint = userAtpPt,
            isBonusGet = lastStreakAct,
            bonus_point = streakBonusPoints,
            arrIscorrect = arrIscorrect,
            totalPoint = lastQuPoint,
            userFiftyLifeCnt = entity.userFiftyLifeCnt ?: 0,
            userSneakLifeCnt = entity.userSneakLifeCnt ?: 0,
            streakBonusPoint = entity.streakBonusPoints?:0,
            questionPlaceHolderImage = entity.questionPlaceHolderImage ?: "",
            isCroppingApplied = entity.isCroppingApplied ?: false,
            croppingPercentage = entity.croppingPercentage ?: 0,
            cropLocation = entity.cropLocation ?: "",
            mediaType = entity.mediaType ?: "",
            questionMediaUrls = entity.questionMediaUrls ?: emptyList()
        )
    }

}
