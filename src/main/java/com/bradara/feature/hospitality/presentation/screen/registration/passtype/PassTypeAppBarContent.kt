package com.bradara.feature.hospitality.presentation.screen.registration.passtype

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.bradara.euro2016.R
import com.bradara.feature.common.components.appbar.ScrollableAppBar
import me.onebone.toolbar.CollapsingToolbarScaffoldState
import me.onebone.toolbar.CollapsingToolbarScope

/**
 * The inputs are fixed at construction, so the title changes only when a new instance is built
 * with a different registrationState.
 */
internal class PassTypeAppBarContent(
    private val registrationState: Int,
    private val collapsingToolbarState: CollapsingToolbarScaffoldState,
    private val collapsedColor: Int?,
    private val onNavigateBack: () -> Unit
) {

    // Registration state 0 shows the pass type title, any other state the team selection title
    @Composable
    operator fun invoke(collapsingToolbarScope: CollapsingToolbarScope) {
        val title =
            if (registrationState == 0) stringResource(id = R.string.hospitality_screen_title_pass_type) else stringResource(id = R.string.hospitality_screen_title_select_team)
        // The unnamed false fills the fifth parameter by position. Kotlin accepts it only because
        // every earlier argument is in its declared slot, so reordering them breaks this call.
        ScrollableAppBar(
            collapsingToolbarScope = collapsingToolbarScope,
            collapsingToolbarState = collapsingToolbarState,
            title = title,
            collapsedColor = collapsedColor,
            false,
            onNavigateBack = onNavigateBack,
        )
    }
}
