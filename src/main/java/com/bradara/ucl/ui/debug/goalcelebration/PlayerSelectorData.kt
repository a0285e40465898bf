/*
 * Holds one squad player offered to the scorer picker.
 */
package com.bradara.ucl.ui.debug.goalcelebration

data class PlayerSelectorData(
    val id: String,
    val name: String,
    val imageUrl: String?
)
