/*
 * Clears the shared tooltip holder, so a later dismiss through the same holder does nothing.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet

import com.skydoves.balloon.Balloon
import kotlin.jvm.internal.Ref

internal class DomesticFormBalloonReset(private val balloon: Ref.ObjectRef<Balloon?>) : () -> Unit {
    override fun invoke() {
        balloon.element = null
    }
}
