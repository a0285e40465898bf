package com.bradara.calmetra.quizcore

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.ViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

// Resolves the ViewModel from the back stack entry of this destination's parent graph route,
// so that screens in the same graph share one instance.
@Composable
inline fun <reified T : ViewModel> NavBackStackEntry.shareViewModel(
    navController: NavController
): T {
    // With no route there is no entry to look up, so this falls back to the current owner.
    val route = destination.parent?.route ?: return hiltViewModel()
    // Keyed on this entry, so the lookup is not repeated on recomposition.
    val parentEntry = remember(this) {
        navController.getBackStackEntry(route)
    }
    return hiltViewModel(parentEntry)
}
