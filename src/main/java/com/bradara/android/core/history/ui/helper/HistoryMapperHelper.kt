/*
 * Builds history-screen view models from raw inputs: a decade card over season picker items, a
 * small-video carousel from feed teasers, and match cards from match wrappers. Each builder is a
 * stateless function on a singleton object. The two card builders return null instead of a card
 * when their input is too thin, so a null result means no card should be shown.
 */
package com.bradara.android.core.history.ui.helper

import android.content.Context
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.history.ui.component.view.viewmodel.HistoryMatchViewModel
import com.bradara.android.core.history.ui.component.view.viewmodel.implementation.HistoryAllSeasonsCardImpl
import com.bradara.android.core.history.ui.component.view.viewmodel.implementation.HistoryMatchImpl
import com.bradara.android.core.history.ui.component.view.viewmodel.implementation.HistorySeasonsPickerItemViewModelImpl
import com.bradara.android.core.history.ui.component.view.viewmodel.implementation.HistoryVideoCarouselCardViewModelImpl
import com.bradara.android.core.ui.component.smallvideocard.SmallVideoCardViewModelImpl
import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.general.FeedItemTeaser
import com.bradara.feature.common.datamodels.history.TopTitleDisplayType
import com.bradara.features.eidos.api.models.ContentTeaser
import com.bradara.features.mas.model.MediaAccessRights
import com.bradara.features.mas.model.Status

object HistoryMapperHelper {

    fun createAllSeasonsCard(
        context: Context,
        decade: Int,
        seasons: ArrayList<HistorySeasonsPickerItemViewModelImpl>
    ): HistoryAllSeasonsCardImpl? {
        // The decade is passed as the format argument of the string resource. getString does not
        // return null, so only an empty formatted string can fail the check below.
        val title = context.getString(R.string.core_History_SeasonPicker_Decade_Title, decade)

        // Returns null when there are no seasons or the title is empty.
        return if (seasons.isNotEmpty() && !title.isNullOrEmpty()) {
            HistoryAllSeasonsCardImpl(seasons, title)
        } else {
            null
        }
    }

    /**
     * Teasers are filtered down to content teasers first. Each small card receives the shared
     * title, its own teaser and the whole filtered list as this.
     */
    fun createVideoCarouselCard(title: String, subtitle: String?, feedItemTeasers: List<FeedItemTeaser>) = with(ContentTeaser.filterContentTeasers(feedItemTeasers)) {
        map<ContentTeaser, SmallVideoCardViewModelImpl> { SmallVideoCardViewModelImpl.create(title, it, this) }
    }.let {
        // Fewer than three cards gives null; for example, two content teasers out of five feed
        // items yield no carousel. The cards are built before this check, even when the title is
        // empty.
        if (it.size < 3 || title.isNullOrEmpty()) {
            null
        } else {
            HistoryVideoCarouselCardViewModelImpl(title, subtitle, it)
        }
    }

    fun createMatchCards(
        matches: List<MatchWrapper>,
        topTitleDisplayType: TopTitleDisplayType
    ) = ArrayList<HistoryMatchViewModel>().apply {
        // Each wrapper is marked AVAILABLE in place, so the caller's objects keep that access
        // state afterwards. The resulting cards are appended to the new list in input order.
        matches
            .map { it.apply { mediaAccessRights = MediaAccessRights(status = Status.AVAILABLE) } }
            .map { if (null == it) null else HistoryMatchImpl(it) }
            .mapNotNullTo(this) { it }
    }
}
