/*
 * Builds the messaging-card showcase. The content lambda renders one titled ShowcaseItem per mock
 * card, each showing Messaging, and the second lambda places that content in a ShowcaseGroup.
 */
package com.bradara.calmetra.predictor.core.showcase

import androidx.compose.runtime.Composable
import com.bradara.calmetra.predictor.core.theme.themeParams
import com.bradara.calmetra.predictor.core.ui.Messaging
import com.bradara.calmetra.ui.shared.showcase.ShowcaseGroup
import com.bradara.calmetra.ui.shared.showcase.ShowcaseItem

internal object `ComposableSingletons$MessagingCardShowcaseKt` {
    internal val `lambda$-480876223`: @Composable () -> Unit = {
        for ((title, card) in getMockMessagingCardData(themeParams().gameId)) {
            ShowcaseItem(title) {
                // The card gets a no-op callback and true.
                Messaging(card, {}, true)
            }
        }
    }

    internal val `lambda$-834215877`: @Composable ((String) -> Unit) -> Unit = {
        ShowcaseGroup("Messaging card", `lambda$-480876223`)
    }
}
