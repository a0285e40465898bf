/*
 * Extensions that read a possibly null summary's booster label and its final or live state.
 */
@file:JvmName("MatchScoresSummaryKt")

package com.bradara.calmetra.predictor.core.model

import androidx.compose.runtime.Composable

@Composable
fun MatchScoresSummary?.getBoosterLabel(): String =
  getBoosterLabel(this?.boosterMultiplier)

/**
 * A null summary counts as neither final nor live.
 */
fun MatchScoresSummary?.isFinal() = this?.isFinal == true

fun MatchScoresSummary?.isLive() = this?.isFinal == false
