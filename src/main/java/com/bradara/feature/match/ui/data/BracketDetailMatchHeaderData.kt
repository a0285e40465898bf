/*
 * Bracket detail header whose single title overrides the base header's title.
 */
package com.bradara.feature.match.ui.data

import com.bradara.feature.common.components.ComposeStringBuilder

data class BracketDetailMatchHeaderData(override val title: ComposeStringBuilder) : BaseMatchUnitHeaderData(
    title
)
