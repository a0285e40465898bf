/*
 * Cancels any animation running on the activity's animatedView, then passes 0L and this listener's
 * fixed score to the dispatcher, so each listener reports only its own score.
 */
package com.bradara.hospitality.moreorless

import android.view.View
import com.bradara.calmetra.predictor.core.screens.dialogs.match_scores.ComposeLambdaDispatcher

class ScoreClickListener(
    val activity: MoreOrLessActivity,
    val callback: ComposeLambdaDispatcher,
    val score: Float
) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.binding.animatedView.animate().cancel()
        callback.invoke(0L, score)
    }
}
