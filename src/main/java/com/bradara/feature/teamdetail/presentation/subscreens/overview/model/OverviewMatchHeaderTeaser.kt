/*
 * Builds a header teaser from a title string builder and a match wrapper.
 */
package com.bradara.feature.teamdetail.presentation.subscreens.overview.model

import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.rest.model.HeaderTeaser
import com.bradara.feature.common.components.ComposeStringBuilder

class OverviewMatchHeaderTeaser(
    title: ComposeStringBuilder, matchWrapper: MatchWrapper
):HeaderTeaser() {
    /**
     * Read once when the object is built, so it does not follow later changes to the wrapper.
     */
    val live: Boolean

    init {
        this.composeStringBuilder = title
        live = matchWrapper.isLive
    }
}
