/*
 * Implements HistoryEditorsPickViewModel by holding the given FeedItemTeaser as its teaser; the
 * companion object declares no members.
 */
package com.bradara.android.core.history.ui.component.view.viewmodel.implementation

import com.bradara.android.core.history.ui.component.view.viewmodel.HistoryEditorsPickViewModel
import com.bradara.feature.common.datamodels.general.FeedItemTeaser

class HistoryEditorsPickImpl(override val teaser: FeedItemTeaser) : HistoryEditorsPickViewModel {

    companion object
}
