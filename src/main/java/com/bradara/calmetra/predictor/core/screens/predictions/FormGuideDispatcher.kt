/*
 * Declares a callback for opening the form guide of a match, with an optional screen, day and item
 * type.
 */
package com.bradara.calmetra.predictor.core.screens.predictions

import com.bradara.calmetra.predictor.core.model.FormGuideItem
import com.bradara.calmetra.predictor.core.model.MatchDay
import com.bradara.calmetra.predictor.core.model.MatchWithData
import com.bradara.calmetra.predictor.core.util.Screen

interface FormGuideDispatcher {

    /**
     * The default body does nothing, so implementers override it only when they handle the call.
     */
    fun open(screen: Screen?, day: MatchDay?, match: MatchWithData, type: FormGuideItem.Type?) {
    }
}
