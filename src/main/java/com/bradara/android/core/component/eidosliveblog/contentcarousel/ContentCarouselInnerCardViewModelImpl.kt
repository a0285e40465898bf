/*
 * Adapts a content-carousel link item to the inner-card view model interface, mapping its fields
 * onto the interface's generic card slots. Title and id pass straight through, while description,
 * footer, subtitle and icon are getters derived from other fields.
 */
package com.bradara.android.core.component.eidosliveblog.contentcarousel

import com.bradara.android.core.component.ui.selritia.contentcarousel.innercard.ContentCarouselInnerCardViewModel
import com.bradara.euro2016.R
import com.bradara.features.eidos.api.models.ContentType
import com.bradara.features.eidos.api.models.LinkContenItemType

data class ContentCarouselInnerCardViewModelImpl(
    override val title: String?,
    val competitionId: String?,
    val imageUrl: String,
    val linkType: LinkContenItemType? = null,
    override val id: String? = null,
    val type: ContentType? = null,
    val subType: String? = null,
    val link: String? = null,
    val width: Double? = null,
    val height: Double? = null
) : ContentCarouselInnerCardViewModel {

    /**
     * The description slot carries the image URL, so any consumer reading description gets
     * imageUrl rather than text.
     */
    override val description: String?
        get() = imageUrl

    override val footer: String?
        get() = link

    override val subtitle: String?
        get() = subType

    /**
     * Only VIDEO content gets the ic_play drawable; every other type, including a null type,
     * yields no icon.
     */
    override val icon: Int?
        get() = when (type) {
            ContentType.VIDEO -> R.drawable.ic_play
            else -> null
        }

    companion object
}
