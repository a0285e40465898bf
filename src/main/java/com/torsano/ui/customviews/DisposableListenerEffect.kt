/*
 * Provides a disposable effect that registers every item with a focus navigator when the effect
 * starts and unregisters them when it leaves.
 */
package com.torsano.ui.customviews

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import com.torsano.ui.util.FocusNavigator
import com.torsano.ui.util.ListItem2

internal class DisposableListenerEffect(
    val items: List<ListItem2>,
    val listener: FocusNavigator?
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        items.forEach {
            // With a null listener, both registration and removal do nothing.
            listener?.addItem(it)
        }
        // On dispose the same items leave the same listener.
        return scope.onDispose { items.forEach { listener?.removeItem(it) } }
    }
}
