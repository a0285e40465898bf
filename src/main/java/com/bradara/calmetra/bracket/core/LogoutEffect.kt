/*
 * Reacts to user changes by tracking whether a signed-in, non-anonymous user has been seen. When
 * such a user turns anonymous, it logs out, reloads the bracket and resets navigation to the
 * splash screen.
 */
package com.bradara.calmetra.bracket.core

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.bradara.calmetra.bracket.core.api.API
import com.bradara.calmetra.bracket.core.db.DB
import com.bradara.calmetra.bracket.core.screens.Screens
import com.bradara.calmetra.bracket.core.viewmodel.MainViewModel
import com.bradara.calmetra.core.library.model.User

internal suspend fun logoutEffect(
    mainViewModel: MainViewModel,
    db: DB,
    api: API,
    navController: NavHostController,
    wasNotAnonymous: MutableState<Boolean>,
    user: State<User?>
) {
    when {
        // Until a signed-in user has been seen, this branch only records the current state, so an
        // anonymous start never triggers a logout.
        !wasNotAnonymous.value -> {
            wasNotAnonymous.value = user.value?.let { !it.anonymous } ?: false
        }

        user.value?.anonymous == true -> {
            try {
                mainViewModel.logout(db)
                mainViewModel.loadBracket(db, api)
                navController.navigate(Screens.Splash) {
                    // Popping inclusively up to the start destination clears the whole back stack,
                    // leaving Splash as the only entry.
                    popUpTo(navController.graph.startDestinationId) { inclusive = true }
                }
            } catch (e: Exception) {
                // Failures are ignored; the flag is still updated below.
            }
            wasNotAnonymous.value = user.value?.let { !it.anonymous } ?: false
        }

        else -> wasNotAnonymous.value = user.value?.let { !it.anonymous } ?: false
    }
}
