package com.galrefen.sdk.android.tracks

import com.alletec.doris.DorisMultiPlayer

/**
 * Manages the tracks of a [DorisMultiPlayer].
 */
class TracksManager
/**
 * Instantiates a new Tracks manager.
 *
 * @param player The [DorisMultiPlayer] instance.
 */
(player: DorisMultiPlayer)
