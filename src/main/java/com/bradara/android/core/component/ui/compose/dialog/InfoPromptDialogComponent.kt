package com.bradara.android.core.component.ui.compose.dialog
