/*
 * Holds two composable lambdas for a showcase: one renders CardNotifications with a
 * NotificationsData of false and an empty list, no-op callbacks, null and 0, and the other places
 * it in a group.
 */
package com.bradara.calmetra.predictor.core.showcase

import androidx.compose.runtime.Composable
import com.bradara.calmetra.core.library.model.NotificationsData
import com.bradara.calmetra.predictor.core.screens.predictions.CardNotifications
import com.bradara.calmetra.ui.shared.showcase.ShowcaseGroup

internal object `ComposableSingletons$CardNotificationsShowcaseKt` {
    internal val `lambda$-1146379591`: @Composable () -> Unit = {
        CardNotifications(NotificationsData(false, emptyList()), {}, {}, null, 0)
    }

    /**
     * The String-callback parameter is ignored; the group reuses the stored content lambda.
     */
    internal val `lambda$211451827`: @Composable ((String) -> Unit) -> Unit = {
        ShowcaseGroup("Notifications card", `lambda$-1146379591`)
    }
}
