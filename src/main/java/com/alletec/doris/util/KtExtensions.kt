/*
 * Extension that wraps a state in a StateChanged event and sends it to the player output, doing
 * nothing when the receiver is null.
 */
package com.alletec.doris.util

import com.alletec.doris.DorisPlayerOutput
import com.alletec.doris.entity.DorisPlayerEvent
import com.alletec.doris.entity.State

internal fun DorisPlayerOutput?.emitStateChanged(state: State) {
    this?.onPlayerEvent(DorisPlayerEvent.StateChanged(state))
}
