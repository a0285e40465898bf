package com.bradara.feature.common.components.rankgraph

/**
 * A point of the rank graph: a value (ItemContract) or an empty slot (EmptyItemContract), each
 * with its two subtitle lines.
 */
sealed class BaseItemContract(
    open val subtitleLineOne: String?,
    open val subtitleLineTwo: String?,
)
