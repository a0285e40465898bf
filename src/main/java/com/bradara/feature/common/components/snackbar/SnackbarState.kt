/*
 * Holds snackbar visibility as observable Compose state, visible by default.
 */
package com.bradara.feature.common.components.snackbar

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class SnackbarState(
    val visible: MutableState<Boolean> = mutableStateOf(true)
)
