/*
 * Button model: primary flag, label, click handler, enabled by default.
 */
package com.bradara.feature.eventcompanion.subscreens

data class Action(
  val isPrimary: Boolean,
  val titleString: String,
  val clickListener: () -> Unit,
  val isEnabled: Boolean = true
)
