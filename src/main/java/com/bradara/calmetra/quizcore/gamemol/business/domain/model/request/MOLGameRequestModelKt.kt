/*
 * Maps a MOLGameRequestModel to a MOLGameRequestModelE entity, copying fields by name and turning
 * isSkipped and addedTime into 1 or 0 via convertToBinary; isGuestUser is not passed on.
 */
@file:JvmName("MOLGameRequestModelKt")

package com.bradara.calmetra.quizcore.gamemol.business.domain.model.request

import com.bradara.calmetra.quizcore.gamemol.data.model.MOLGameRequestModelE

fun MOLGameRequestModel.toEntity():MOLGameRequestModelE{
    return MOLGameRequestModelE(
        answer=answer,
        attemptid=attemptid,
        player1id=player1id,
        player2id=player2id,
        quizId=quizId,
        timeTaken=timeTaken,
        isSkipped=isSkipped.convertToBinary(),
        addedTime=addedTime.convertToBinary()
    )
}

 fun Boolean.convertToBinary():Int{
    return if(this) 1 else 0
}
