/*
 * A team slot with no known team, described by its side and an optional title passed to
 * BaseMatchUnitTeamData.
 */
package com.bradara.feature.match.ui.data

import com.bradara.feature.common.components.ComposeStringBuilder

class UnknownTeamData(
    override val isHomeTeam: Boolean,
    override val title: String = "",
    override val composeTitle: ComposeStringBuilder? = null,
) : BaseMatchUnitTeamData(isHomeTeam,title, composeTitle) {

  /**
   * Equality checks only title and isHomeTeam, so two instances that differ only in composeTitle
   * are equal; hashCode uses the same two fields.
   */
  override fun equals(other: Any?): Boolean = when {
    this === other -> true
    other !is UnknownTeamData -> false
    title != other.title -> false
    isHomeTeam != other.isHomeTeam -> false
    else -> true
  }

  override fun hashCode(): Int = run {
    var result = title.hashCode()
    result = 31 * result + isHomeTeam.hashCode()
    result
  }

  override fun toString(): String =
    "UnknownTeamData(isHomeTeam=$isHomeTeam, title=$title, composeTitle=$composeTitle)"
}
