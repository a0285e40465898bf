/*
 * Timeline entry with no data; as a data object it has a readable toString.
 */
package com.bradara.feature.match.ui.timeline.models

data object LiveEventUiModel : EventUiModel()
