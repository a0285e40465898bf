/*
 * Signals a blink animation by incrementing a shared counter, but only when an anonymous
 * prediction and the match's nested main prediction both exist.
 */
package com.bradara.calmetra.predictor.core

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import com.bradara.calmetra.predictor.core.model.MatchWithData
import com.bradara.calmetra.predictor.core.model.PredictedData

fun blinkPrediction(
    anonPrediction: State<PredictedData?>,
    match: State<MatchWithData?>,
    blinkAnimationTriggered: MutableIntState,
) {
    anonPrediction.value?.let {
        match.value?.mainPrediction?.prediction?.data?.prediction?.let {
            // Incrementing gives each qualifying call a new value, so repeated triggers stay
            // observable.
            blinkAnimationTriggered.intValue += 1
        }
    }
}
