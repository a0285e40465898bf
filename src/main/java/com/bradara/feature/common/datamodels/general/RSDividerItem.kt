package com.bradara.feature.common.datamodels.general

/**
 * A divider that remote settings place in a list: its title and the position it starts at.
 */
abstract class RSDividerItem(
    open val title: Map<Language, String>,
    open val startPosition: Int,
)
