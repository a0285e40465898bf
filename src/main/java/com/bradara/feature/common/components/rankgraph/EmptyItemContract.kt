/*
 * Item that carries only the two optional subtitle lines, passed straight to BaseItemContract,
 * with no graph values.
 */
package com.bradara.feature.common.components.rankgraph

data class EmptyItemContract(
    override val subtitleLineOne: String?,
    override val subtitleLineTwo: String?
) : BaseItemContract(
    subtitleLineOne = subtitleLineOne,
    subtitleLineTwo = subtitleLineTwo
)
