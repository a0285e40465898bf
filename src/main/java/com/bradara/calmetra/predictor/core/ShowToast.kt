/*
 * Shows the view model's pending toast, resolved from a string resource ID, at most once, because
 * the pending value is cleared right after display.
 */
package com.bradara.calmetra.predictor.core

import android.content.res.Resources
import com.bradara.calmetra.predictor.core.viewmodel.GameCardViewModel

internal fun showToast(
    cardViewModel: GameCardViewModel,
    toast: (String) -> Unit,
    resources: Resources,
) {
    cardViewModel.toast?.let {
        toast(resources.getString(it))
        cardViewModel.toast = null
    }
}
