/*
 * Builds the app's root screen inside LocalProviders, whose lambda supplies the sponsor callback.
 * It takes the main view model, a nav controller, theme params and the db and api repositories,
 * and initialises the model once. It re-initialises or logs out when the user's anonymous flag
 * changes, and stores links and pushes as a pending deep link. Navigation is drawn inside the
 * form-guide, toast and bottom-sheet wrappers.
 */
package com.bradara.calmetra.predictor.core

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.compose.rememberNavController
import com.bradara.calmetra.predictor.core.screens.BottomSheetWrapper
import com.bradara.calmetra.predictor.core.screens.predictions.FormGuideWrapper
import com.bradara.calmetra.predictor.core.theme.Params
import com.bradara.calmetra.predictor.core.ui.ToastWrapper
import com.bradara.calmetra.predictor.core.viewmodel.MainViewModel
import com.bradara.calmetra.ui.shared.theme.core.ThemeConfig
import com.bradara.calmetra.ui.shared.theme.core.provider.LocalParams

@Composable
fun Game (
    config: ThemeConfig,
    bundle: Bundle? = null
) = LocalProviders(
    config = config,
    args = bundle
) { sponsor ->
    val model = hiltViewModel<MainViewModel>()
    val navController = rememberNavController()
    // The cast throws if the provided params are not of type Params.
    val params = LocalParams.current as Params
    val repos = LocalRepositories.current
    // Destructuring takes the first two components of the repositories in order, so db and api
    // depend on that order.
    val (db, api) = repos
    val user by Framework.user.observeAsState()
    // Last known anonymous flag of the user; null until the first user arrives
    val anonymous = remember {
        mutableStateOf<Boolean?>(null)
    }
    val onLink by Framework.onLink()
    val onPush by Framework.onPush()

    LaunchedEffect(Unit) {
        // Keyed on Unit, so this runs once.
        model.init(
            db = db,
            api = api,
            params = params,
            onSponsor = sponsor
        )
    }
    // Re-initialise on login and reset on logout
    LaunchedEffect(user) {
        // A null user changes nothing, so the stored flag survives until a user returns.
        if (user != null) {
            // For example: the first user arrives anonymous, so only true is stored. A later
            // non-anonymous user flips it to false and runs init again.
            if (anonymous.value != null) {
                if (user?.anonymous == false) {
                    if (anonymous.value == true) {
                        anonymous.value = user?.anonymous
                        model.init(
                            db,
                            api,
                            params,
                            sponsor
                        )
                    }
                } else if (anonymous.value == false) {
                    anonymous.value = user?.anonymous
                    // Init is handed to logout as its second argument instead of being called
                    // here, so when it runs is up to logout.
                    model.logout(
                        db,
                        {
                            model.init(
                                db,
                                api,
                                params,
                                sponsor
                            )
                        }
                    )
                }
            } else {
                anonymous.value = user?.anonymous
            }
        }
    }
    // Keyed apart, so the newer of a link and a push is the one stored. It is only stored as
    // pending here, not opened.
    LaunchedEffect(onLink) {
        onLink?.link?.let { model.pendingDeepLink = it }
    }
    LaunchedEffect(onPush) {
        onPush?.link?.let { model.pendingDeepLink = it }
    }

    FormGuideWrapper {
        ToastWrapper {
            BottomSheetWrapper(
                { navController.openArticle(it) }
            ) {
                // Navigation gets the same model and controller the effects above use.
                Navigation(model, navController)
            }
        }
    }
}
