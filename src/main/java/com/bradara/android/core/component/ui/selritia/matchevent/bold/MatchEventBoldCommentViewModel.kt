/*
 * Narrows the regular match-event view model to a plain comment: its defaults report no image for
 * any environment and no time.
 */
package com.bradara.android.core.component.ui.selritia.matchevent.bold

import com.bradara.android.core.component.ui.selritia.matchevent.regular.MatchEventRegularViewModel
import com.bradara.feature.core.network.misc.Environment
import com.bradara.feature.eidos.ui.components.selritia.time.TimeComponentData

interface MatchEventBoldCommentViewModel : MatchEventRegularViewModel {
    override fun getImageData(environment: Environment): BaseMatchImageData? = null
    override val time: TimeComponentData?
        get() = null
}
