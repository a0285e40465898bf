package com.bradara.calmetra.quizcore.leaderboard.data.model

import com.bradara.calmetra.quizcore.leaderboard.business.domain.model.LeaderBoardDropDownListInfoModel
import com.bradara.calmetra.quizcore.leaderboard.business.domain.model.LeaderBoardListItemInfoModel

/**
 * The toDomain extension function to convert [LeaderBoardDropDownListInfoModelE] to [LeaderBoardDropDownListInfoModel].
 */
fun LeaderBoardDropDownListInfoModelE.toDomain(): LeaderBoardDropDownListInfoModel {
    // A null dateWise list becomes an empty leaderBoardListInfoModel rather than an error.
    return LeaderBoardDropDownListInfoModel(
        leaderBoardListInfoModel = dateWise.orEmpty().map { dateWise ->
            dateWise.toDomain()
        }
    )
}

/**
 * The toDomain extension function to convert [DateWise] to [LeaderBoardListItemInfoModel].
 */
fun DateWise.toDomain(): LeaderBoardListItemInfoModel{
    // The numeric id becomes a string, so 7 maps to "7"; the dates pass through unchanged.
    return  LeaderBoardListItemInfoModel(
        id = id.toString(),
        name = name,
        endDate = endDate,
        startDate = startDate
    )
}
