/*
 * Maps between the GameDetailsE data model and GameDetails in both directions, but the trip back
 * drops user details. @file:JvmName fixes the Java class name to GameDetailsKt.
 */
@file:JvmName("GameDetailsKt")

package com.bradara.calmetra.quizcore.gamequiz.business.model

import com.bradara.calmetra.quizcore.gamequiz.data.model.response.GameDetailsE

/**
 * Each null number becomes 0 and a null quiztypeid becomes the string "0", so a missing value
 * looks like a real zero. A null user list becomes empty, so userDetails is never null here.
 */
fun GameDetailsE.toComposeModel() = GameDetails(
    categoryID = categoryID ?: 0,
    gamedayId = gamedayId ?: 0,
    maxTimePerQue = maxTimePerQue ?: 0,
    pointProFlg = pointProFlg ?: 0,
    sportID = sportID ?: 0,
    totAttemptCnt = totAttemptCnt ?: 0,
    totLLCnt = totLLCnt ?: 0,
    totQtnGameCnt = totQtnGameCnt ?: 0,
    quiztypeid = quiztypeid ?: "0",
    userDetails = this.userDetailES?.map { it.toComposeModel() }.orEmpty(),
    atmptNo = atmptNo ?: 0,
    fvtPlayer = fvtPlayer ?: 0,
    isMatchday = isMatchday ?: 0,
    pendAtmptid = pendAtmptid ?: 0,
    resumeFlag = resumeFlag ?: 0
)

fun GameDetails.toDomain() = GameDetailsE(
    atmptNo = atmptNo,
    categoryID = categoryID,
    fvtPlayer = fvtPlayer,
    gamedayId = gamedayId,
    isMatchday = isMatchday,
    maxTimePerQue = maxTimePerQue,
    pendAtmptid = pendAtmptid,
    pointProFlg = pointProFlg,
    quiztypeid = quiztypeid,
    resumeFlag = resumeFlag,
    sportID = sportID,
    totAttemptCnt = totAttemptCnt,
    totLLCnt = totLLCnt,
    totQtnGameCnt = totQtnGameCnt,
    userDetailES = emptyList()
)
