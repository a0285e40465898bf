/*
 * Builds the game's root screen inside LocalProviders, which supplies the sponsor setter,
 * repositories and theme used here. It gets the MainViewModel from the current ViewModelStoreOwner
 * and starts four effects: a one-time initial load, a logout check on each user change, and two
 * handlers that store incoming links and pushes as a pending deep link. The visible UI is a fixed
 * nesting: overlay, then toasts, then bottom sheet, then navigation, with the overlay's blur
 * modifier passed down to navigation.
 */
package com.bradara.calmetra.bracket.core

import android.os.Bundle
import com.bradara.calmetra.bracket.core.api.API
import com.bradara.calmetra.bracket.core.db.DB
import com.bradara.calmetra.bracket.core.theme.Params
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.runtime.livedata.observeAsState
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.bradara.calmetra.bracket.core.screens.BottomSheetWrapper
import com.bradara.calmetra.bracket.core.screens.OverlayWrapper
import com.bradara.calmetra.bracket.core.theme.themeParams
import com.bradara.calmetra.bracket.core.ui.ToastWrapper
import com.bradara.calmetra.bracket.core.viewmodel.MainViewModel
import com.bradara.calmetra.ui.shared.theme.core.ThemeConfig

@Composable
fun Game(
    config: ThemeConfig,
    savedInstanceState: Bundle? = null
) = LocalProviders(config, savedInstanceState) { setSponsor ->
    val sponsorState = setSponsor
    // Game must run under a provider of LocalViewModelStoreOwner; if none is present it throws
    // instead of creating a view model.
    val mainViewModel =
        LocalViewModelStoreOwner.current?.let {
            hiltViewModel<MainViewModel>(
                it
            )
        } ?: throw IllegalStateException(
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        )
    val themeParams = themeParams()
    val navController = rememberNavController()
    val (db, api) = LocalRepositories.current
    val user = Framework.user.observeAsState()
    // Remembered so the value survives recompositions and logoutEffect can update it. It starts
    // true only for a non-anonymous user, and false for a null or anonymous one.
    val wasNotAnonymous = remember { mutableStateOf(user.value?.let { !it.anonymous } ?: false) }
    val link = Framework.onLink()
    val push = Framework.onPush()

    // The Unit key runs the initial load once when Game enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        initialLoad(mainViewModel, savedInstanceState, db, api, themeParams, sponsorState)
    }

    // Keyed on the user value, so each change cancels the previous run and logoutEffect sees the
    // latest user.
    LaunchedEffect(user.value) {
        logoutEffect(mainViewModel, db, api, navController, wasNotAnonymous, user)
    }

    // Keyed apart, so the newer of a link and a push is the one handled.
    LaunchedEffect(link.value) {
        linkEffect(link.value?.link, mainViewModel)
    }
    LaunchedEffect(push.value) {
        linkEffect(push.value?.link, mainViewModel)
    }

    OverlayWrapper { blurModifier ->
        ToastHost(navController, mainViewModel, blurModifier)
    }
}

@Composable
private fun ToastHost(navController: NavHostController, mainViewModel: MainViewModel, blurModifier: Modifier) {
    ToastWrapper {
        bottomSheetContent(navController, mainViewModel, blurModifier)
    }
}

@Composable
private fun bottomSheetContent(navController: NavHostController, mainViewModel: MainViewModel, blurModifier: Modifier) {
    // Articles requested from the bottom sheet are opened through the same NavHostController that
    // drives navigation.
    BottomSheetWrapper({ openArticle(navController, it) }) {
        navigationContent(navController, mainViewModel, blurModifier)
    }
}

private fun openArticle(navController: NavHostController, link: String) = navController.openArticle(link)

@Composable
private fun navigationContent(navController: NavHostController, mainViewModel: MainViewModel, blurModifier: Modifier) {
    Navigation(navController, mainViewModel, blurModifier)
}

/**
 * Loads the user, the bracket and the sponsor once the game starts; a found sponsor code is
 * handed to the providers.
 */
private suspend fun initialLoad(
    mainViewModel: MainViewModel,
    savedInstanceState: Bundle?,
    db: DB,
    api: API,
    params: Params,
    setSponsor: (String) -> Unit,
) = mainViewModel.init(db, api, params) { code -> code?.let(setSponsor) }
