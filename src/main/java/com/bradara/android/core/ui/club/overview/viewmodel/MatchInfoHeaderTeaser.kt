/*
 * Header teaser built from a match wrapper: init stores the string builder in the inherited
 * property and computes the compact-header flag once from the wrapper.
 */
package com.bradara.android.core.ui.club.overview.viewmodel

import com.google.android.gms.ads.identifier.a_2
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.rest.model.HeaderTeaser
import com.bradara.feature.match.ui.data.legacy.RoundDataModelImpl

class MatchInfoHeaderTeaser(
    composeStringBuilder: ComposeStringBuilder,
    wrapper: MatchWrapper,
) : HeaderTeaser() {

    /**
     * Assigned only in init, so it is fixed for the object's lifetime.
     */
    val isCompactHeader: Boolean

    init {
        this.composeStringBuilder = composeStringBuilder
        with(wrapper.match) {
            val roundDataModel: RoundDataModelImpl = round

            this@MatchInfoHeaderTeaser.isCompactHeader = a_2.k(wrapper)
        }
    }
}
