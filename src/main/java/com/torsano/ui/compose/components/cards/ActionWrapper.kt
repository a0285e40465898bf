/*
 * Wraps an Action and an untyped map together with where the action came from: a card, a story or
 * a clip. Every variant uses the application-wide data scope, and the variant alone selects the
 * OpenedReason.
 */
package com.torsano.ui.compose.components.cards

import com.torsano.data.ApplicationScope
import com.torsano.data.DataScope
import com.torsano.domain.entities.Action
import com.torsano.domain.entities.OpenedReason
import java.util.HashMap

sealed class ActionWrapper(
    val action: Action,
    val map: HashMap<*, *>
) {

    class Card(
        action: Action,
        map: HashMap<*, *>
    ): ActionWrapper(action, map), ScopeProvider {
        override val scope: DataScope
            get() = ApplicationScope
    }

    class Story(
        action: Action,
        map: HashMap<*, *>
    ): ActionWrapper(action, map), ScopeProvider {
        override val scope: DataScope
            get() = ApplicationScope
    }

    class Clip(
        action: Action,
        map: HashMap<*, *>
    ): ActionWrapper(action, map), ScopeProvider {
        override val scope: DataScope
            get() = ApplicationScope
    }

    /**
     * No else branch is needed because the sealed class has exactly these three subclasses, so
     * adding one forces a new case here.
     */
    internal val openedReason: OpenedReason
        get() = when (this) {
            is Story -> OpenedReason.PAGE_ACTION_BUTTON
            is Card -> OpenedReason.CARD
            is Clip -> OpenedReason.CLIP_ACTION_BUTTON
        }
}
