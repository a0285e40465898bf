/*
 * When invoked, removes from the fade whatever listener the ref holds at that moment; if the ref
 * holds null, nothing happens.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.common

import androidx.transition.Fade
import androidx.transition.Transition
import kotlin.jvm.internal.Ref

private class TransitionListenerRemover(
    private val listener: Ref.ObjectRef<Transition.TransitionListener?>,
    private val fade: Fade,
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        listener.element?.let(fade::removeListener)
    }
}
