package com.bradara.feature.pollgames.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.internal.ComposableLambda

// Runs the wrapped composable content for a Button row scope or a padding-values slot.
@OptIn(InternalComposeApi::class)
internal class ButtonContentLambda(
    private val content: ComposableLambda,
    private val mode: Int
) : (Any?, Composer, Int) -> Unit {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        // Runs the content unless the changed bits under mask 0x11 equal 16, meaning nothing
        // changed.
        if (composer.shouldExecute(parametersChanged = (changed and 0x11) != 16, flags = changed and 1)) {
            content.invoke(composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
