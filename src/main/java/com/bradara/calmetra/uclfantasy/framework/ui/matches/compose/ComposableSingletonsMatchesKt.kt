package com.bradara.calmetra.uclfantasy.framework.ui.matches.compose

import androidx.compose.runtime.Composable

// Renders nothing
val emptyMatchesContent: @Composable () -> Unit = {}
