package com.bradara.feature.presentation.video

import android.content.Context
import android.view.ViewGroup
import com.galrefen.sdk.android.PlayerManager

class PlayerViewFactory(
    val playerManager: PlayerManager,
    val screenWidth: Int,
    val isFullScreen: Boolean
) : Function1<Context, ViewGroup> {

    override fun invoke(it: Context): ViewGroup {
        // The view is the player UI's coordinator layout, from the player manager; the Context is not used.
        return playerManager.uiManager.getCoordinatorLayout().apply {
            layoutParams?.run {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                // Integer 16:9 height, multiplied before dividing. A width of 1080 gives 607.
                height = if (!isFullScreen) {
                    (screenWidth * 9 / 16)
                } else ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
    }
}
