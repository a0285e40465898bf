package com.bradara.android.core.history.ui.component.view.viewmodel

import com.bradara.feature.common.datamodels.general.FeedItemTeaser

/**
 * a ViewModel containing an editors pick
 */
interface HistoryEditorsPickViewModel {

    /**
     * contains the FeedItemTeaser that is shown as an editors pick
     */
    val teaser: FeedItemTeaser

}
