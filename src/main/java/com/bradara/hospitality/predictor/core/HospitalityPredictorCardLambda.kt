/*
 * Suspending helper that has the view model request the match at matchPosition through api.
 */
package com.bradara.hospitality.predictor.core

import com.bradara.hospitality.predictor.core.api.API
import com.bradara.hospitality.predictor.core.viewmodel.MainViewModel

internal suspend fun launchRequestMatch(matchViewModel: MainViewModel, api: API, matchPosition: Int) {
    matchViewModel.requestMatch(api, matchPosition, null)
}
