/*
 * Header content for a match: a title passed up to BaseMatchUnitHeaderData, optional venue and leg
 * text, and optional aggregate and winner details.
 */
package com.bradara.feature.match.ui.data

import com.bradara.feature.common.components.ComposeStringBuilder

data class SeasonMatchHeaderData(
  override val title: ComposeStringBuilder,
  val stadiumName: String?,
  val cityName: String?,
  val legInfo: String?,
  val aggScore: ComposeStringBuilder? = null,
  val reasonOfWin: String? = null,
  val winnerName: String? = null,
  val winnerReasonDisplayText: String? = null,
) : BaseMatchUnitHeaderData(title)
