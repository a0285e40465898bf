package com.bradara.feature.match.ui.data.legacy

/**
 * Base interface for a group, the minimal data we need to represent a group.
 */
interface GroupDataModel {
    /**
     * May be null, so anything sorting groups must handle a missing order.
     */
    val order: Int?
    val displayName: String
}
