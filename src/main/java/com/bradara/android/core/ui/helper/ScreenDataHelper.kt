package com.bradara.android.core.ui.helper

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Screen flags that screens share without holding each other: one screen or view model sets a
 * flag, another screen's composable collects it.
 */
object ScreenDataHelper {

    /** Whether the screens lay themselves out for a tablet. */
    val isTablet = MutableStateFlow(false)

    /** Set to make the home feed reload its header. */
    val refreshHeader = MutableStateFlow(false)

    /** Whether a screen shows its menu items (the fixtures screen's menu). */
    val shouldShowMenuItems = MutableStateFlow(true)

    /** True until the home feed has loaded once in this process. */
    val isFirstExecution = MutableStateFlow(true)

    private val loading = MutableStateFlow(false)
    private val screenDataLoaded = MutableStateFlow(false)
    private val dialogDismissed = MutableStateFlow(false)

    fun setLoading(isLoading: Boolean) {
        loading.value = isLoading
    }

    fun setScreenDataLoaded(isLoaded: Boolean) {
        screenDataLoaded.value = isLoaded
    }

    /** Marks the dialog shown over the current screen as dismissed (a deep link took over). */
    fun dismissDialog(dismissed: Boolean) {
        dialogDismissed.value = dismissed
    }
}
