/*
 * An inspector callback; every call to invoke throws a NullPointerException and records nothing.
 */
package com.torsano.ui.compose.components.cards

import androidx.compose.ui.platform.InspectorInfo

class BounceClickInspectorLambda :
    (InspectorInfo) -> Unit {
    override fun invoke(info: InspectorInfo) {
        throw NullPointerException()
    }
}
