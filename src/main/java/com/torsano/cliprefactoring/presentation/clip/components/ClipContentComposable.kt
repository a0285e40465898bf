/*
 * Holds the eight arguments for one CategoryFollowButton call as read-only fields and implements
 * the composable no-argument function type. The bundled call can then be passed wherever a
 * @Composable () -> Unit is expected.
 */
package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.runtime.Composable
import com.torsano.cliprefactoring.presentation.clip.single.FollowCategoryClick
import com.torsano.cliprefactoring.presentation.clip.single.RefreshClipClick
import com.torsano.cliprefactoring.presentation.clip.tabs.LaunchSwipeActionLambda
import com.torsano.data.settings.theme.SettingsTheme
import com.torsano.domain.entities.theme.builders.UiTheme

/**
 * Restart lambda that renders [CategoryFollowButton] again with the captured arguments.
 */
class ClipContentComposable(
    private val title: String,
    private val showControls: Boolean,
    private val isHidden: Boolean,
    private val theme: UiTheme.Theme,
    private val settingsTheme: SettingsTheme,
    private val onTabSelected: LaunchSwipeActionLambda,
    private val onCollapse: FollowCategoryClick,
    private val onExpand: RefreshClipClick
) : @Composable () -> Unit {

    /**
     * Renders the [CategoryFollowButton] with the captured parameters.
     */
    @Composable
    override fun invoke() {
        // Each field goes to the parameter with the same name, so the callback types carry through
        // unchanged: onCollapse is a FollowCategoryClick and onExpand is a RefreshClipClick.
        CategoryFollowButton(
            title = title,
            showControls = showControls,
            isHidden = isHidden,
            theme = theme,
            settingsTheme = settingsTheme,
            onTabSelected = onTabSelected,
            onCollapse = onCollapse,
            onExpand = onExpand
        )
    }
}
