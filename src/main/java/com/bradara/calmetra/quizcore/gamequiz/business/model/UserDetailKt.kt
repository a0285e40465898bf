/*
 * Converts the nullable response type UserDetailE into the non-null UserDetail model;
 * @file:JvmName fixes the Java class name holding this top-level function.
 */
@file:JvmName("UserDetailKt")

package com.bradara.calmetra.quizcore.gamequiz.business.model

import com.bradara.calmetra.quizcore.gamequiz.data.model.response.UserDetailE

/**
 * Null lists become empty lists and null Ints become 0, so a response with only totPt = 40 yields
 * totPt 40 and 0 in every other count.
 */
fun UserDetailE.toComposeModel(): UserDetail {
    return UserDetail(
        arrQtnCorrect = arrQtnCorrect ?: emptyList(),
        arrQtnNo = arrQtnNo ?: emptyList(),
        arrQtnStreak = arrQtnStreak ?: emptyList(),
        atmptNo = atmptNo ?: 0,
        lLUsedCnt = lLUsedCnt ?: 0,
        pctl = pctl ?: 0,
        pendAtmptid = pendAtmptid ?: 0,
        resumeFlag = resumeFlag ?: 0,
        streakCnt = streakCnt ?: 0,
        totPt = totPt ?: 0,
        totQtnDelCnt = totQtnDelCnt ?: 0,
        totQtnRAnsCnt = totQtnRAnsCnt ?: 0
    )
}
