/*
 * Contract for a small video card: id, optional image URL, title, description and player
 * parameters.
 */
package com.bradara.android.core.ui.component.smallvideocard

import com.bradara.android.videoplayer.model.VideoParams

interface SmallVideoCardViewModel {
    fun id(): String

    fun imageUrl(): String?

    val description: String

    val title: String

    val videoParams: VideoParams
}
