package com.bradara.feature.hospitality.presentation.screen.registration.passtype

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.bradara.euro2016.R
import com.bradara.feature.common.components.appbar.ScrollableAppBar
import me.onebone.toolbar.CollapsingToolbarScaffoldState
import me.onebone.toolbar.CollapsingToolbarScope

/**
 * The registration screens' app bar over the header image [appBarColor]. Registration state 0
 * (the pass type) shows the pass type title, any other state the team selection title.
 */
@Composable
internal fun CollapsingToolbarScope.PassTypeAppBarContent(
    scaffoldState: CollapsingToolbarScaffoldState,
    appBarColor: Int,
    onBack: () -> Unit,
    registrationState: Int = 0,
) {
    val title =
        if (registrationState == 0) stringResource(id = R.string.hospitality_screen_title_pass_type) else stringResource(id = R.string.hospitality_screen_title_select_team)
    ScrollableAppBar(
        state = scaffoldState,
        title = title,
        image = appBarColor,
        showBack = false,
        onBackPressed = onBack,
    )
}
