/*
 * Builds the card's bounce-on-click modifier. A remembered Animatable starting at 1.0 and a
 * composition-bound coroutine scope are passed to BounceClickModifierFactory, which adds the
 * clickable inside Modifier.composed. The whole chain is then scaled by the Animatable's current
 * value, so the click path writes the scale and this function reads it back.
 */
package com.torsano.ui.compose.components.cards

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.scale
import androidx.compose.ui.platform.NoInspectorInfo

class BounceClickComposedFactory(
    private val enabled: Boolean,
    private val key: Any?,
    private val onClick: (CardUiModel) -> Unit,
    private val model: CardUiModel,
) {
    @Composable
    operator fun invoke(
        modifier: Modifier
    ): Modifier {
        val animatable = remember { Animatable(1.0f) }
        val scope = rememberCoroutineScope()
        val key1 = "" + key + enabled
        val inspectorInfo = NoInspectorInfo
        // This joins key, enabled twice and 1000 into one string, e.g. key "a" with enabled true
        // gives "atruetrue1000"; two such modifiers with equal strings compare as equal composed
        // elements.
        val key2 = "" + key1 + enabled + 1000
        val modifierFactory = BounceClickModifierFactory(
            enabled = enabled,
            scope = scope,
            animatable = animatable,
            onClick = onClick,
            model = model
        )
        return modifier.composed(
            fullyQualifiedName = "com.torsano.ui.common.debounceClickable",
            key1 = key2,
            inspectorInfo = inspectorInfo,
            factory = { modifierFactory(this) }
        ).scale(
            animatable.value
        )
    }

}
