/*
 * Declares an internal class built from a DorisMultiPlayer; it has no members.
 */
package com.galrefen.sdk.android.ads

import com.alletec.doris.DorisMultiPlayer

internal class AdBreaksManager(
    player: DorisMultiPlayer,
)
