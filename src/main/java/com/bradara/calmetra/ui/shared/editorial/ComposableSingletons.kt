package com.bradara.calmetra.ui.shared.editorial

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

// Back navigation icon used by the articles screen.
internal val backIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.gh_core_ui_shared_editorial_ic_back),
        contentDescription = null
    )
}
