package com.bradara.calmetra.predictor.core.screens.h2h

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// List item holding a spacer padded by the window insets
internal val insetsSpacerItem: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.windowInsetsPadding(WindowInsets.navigationBars))
}
