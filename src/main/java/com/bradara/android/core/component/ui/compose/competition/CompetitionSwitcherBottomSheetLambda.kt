/*
 * Provides a suspend CoroutineScope block that throws NullPointerException whenever it is invoked.
 */
package com.bradara.android.core.component.ui.compose.competition

import kotlinx.coroutines.CoroutineScope

internal val competitionSwitcherBottomSheetLambda: suspend CoroutineScope.() -> Unit = {
    throw NullPointerException()
}
