/*
 * Presents a regular match event in the live blog. Text and timestamp pass straight through, the
 * time label is parsed from the event's display minute, and images come from the infographic
 * content items. Regular events are never highlighted.
 */
package com.bradara.android.core.component.eidosliveblog.matchevent.regular

import com.bradara.android.core.component.eidosliveblog.matchevent.bold.TimeMapperHelper
import com.bradara.android.core.component.extensions.toSingleMatchImageData
import com.bradara.android.core.component.ui.selritia.matchevent.bold.BaseMatchImageData
import com.bradara.android.core.component.ui.selritia.matchevent.bold.GalleryMatchImageData
import com.bradara.android.core.component.ui.selritia.matchevent.regular.MatchEventRegularViewModel
import com.bradara.feature.core.ads.models.Sponsor
import com.bradara.feature.core.network.misc.Environment
import com.bradara.feature.eidos.ui.components.selritia.time.TimeComponentData
import com.bradara.features.eidos.api.models.InfographicContentItem
import com.bradara.features.eidos.api.models.selritia.PostEvent
import com.bradara.features.eidos.api.models.selritia.PostFspEvent
import java.util.Date

class MatchEventRegularViewModelImpl(
    private val event: PostEvent?,
    private val fspEvent: PostFspEvent?,
    private val textContent: String,
    private val contentItems: ArrayList<InfographicContentItem>,
    private val sponsor: Sponsor?,
    override val timestamp: Date?,
) : MatchEventRegularViewModel {

    override val text: String
        get() = textContent

    override val time: TimeComponentData?
        get() {
            // The FSP event's display minute takes precedence. Added minutes are parsed from the same text as the
            // minute.
            val timeText = fspEvent?.eventDisplayMinute ?: event?.eventDisplayMinute
            // A null minute makes the whole time null, so added time is never shown on its own.
            return TimeMapperHelper.getMatchMinute(timeText)?.let { minute ->
                TimeComponentData(
                    minute = minute,
                    extraMinute = TimeMapperHelper.getAddedTime(timeText),
                )
            }
        }

    /**
     * Exactly one item becomes a single image. Any other count, zero included, builds a gallery
     * from each item's figure URL, environment-based image URL and caption, together with the
     * sponsor.
     */
    override fun getImageData(environment: Environment): BaseMatchImageData? {
        return if (contentItems.size == 1) {
            contentItems.first().toSingleMatchImageData(environment)
        } else {
            GalleryMatchImageData.create(
                ArrayList(contentItems.map { Triple(it.figureImage?.url, it.imageUrl(environment), it.figureCaption) }),
                sponsor
            )
        }
    }

    /**
     * This is always false, unlike the bold comment view model, which takes its flag from the
     * constructor.
     */
    override val isHighlighted: Boolean
        get() = false
}
