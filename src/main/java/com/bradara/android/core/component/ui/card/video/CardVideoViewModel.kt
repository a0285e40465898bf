/*
 * Lists what a video card needs: id, texts, playable asset, sized image URL, duration,
 * description, click action and share URL.
 */
package com.bradara.android.core.component.ui.card.video

import android.text.SpannableString
import com.bradara.android.videoplayer.VideoAsset
import com.bradara.features.eidos.api.models.EidosImage

interface CardVideoViewModel {
    fun id(): String
    fun getTitle(): SpannableString?
    fun getSubtitle(): String?
    fun getVideoAsset(): VideoAsset
    /**
     * The size is nullable, so implementations must also return a URL when no size is given.
     */
    fun getImageUrl(imageSize: EidosImage.Size?): String
    fun getDuration(): String?
    fun isPlayable(): Boolean
    fun getDescription(): String?
    fun onClick()
    fun getShareUrl(): String
}
