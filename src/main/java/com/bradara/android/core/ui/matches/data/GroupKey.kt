/*
 * A value-compared key pairing an optional group name with an optional order.
 */
package com.bradara.android.core.ui.matches.data

data class GroupKey(val groupName: String?, val order: Int?)
