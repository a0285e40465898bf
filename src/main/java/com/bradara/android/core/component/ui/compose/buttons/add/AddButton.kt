package com.bradara.android.core.component.ui.compose.buttons.add
