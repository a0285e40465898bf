package com.torsano.domain.ads.ports

import android.app.Activity
import android.content.Context
import com.torsano.domain.entities.theme.builders.UiTheme

/**
 * What an ad module needs to build an ad view for the screen that shows it: the context and
 * activity, the theme, and the player's mute and layout choices. The story, page or clip that the
 * next ad is for is set with [setDesignatedEntity]. A context stops being active once its provider
 * drops it, and modules then make no more ads for it.
 */
class AdContext(
    val context: Context,
    val activity: Activity?,
    val uiTheme: UiTheme.Theme,
    val shouldHideSkipButton: Boolean,
    val isMuted: Boolean,
    val showMuteButton: Boolean,
    val clipsActionButtonFullWidth: Boolean,
    val isEmbeddedClips: Boolean = false,
    val isBottomBannerAd: Boolean = false,
) {
    @Volatile
    var isActive: Boolean = true
        internal set

    var storyId: String? = null
        private set
    var pageId: String? = null
        private set
    var clipId: String? = null
        private set

    /** Whether the designated entity is a story or a story's page rather than a clip. */
    val isForStories: Boolean
        get() = storyId != null || pageId != null

    fun setDesignatedEntity(storyId: String? = null, pageId: String? = null, clipId: String? = null) {
        this.storyId = storyId
        this.pageId = pageId
        this.clipId = clipId
    }
}
