/*
 * Pairs a node id with a poll id; equality compares both values.
 */
package com.bradara.features.eidos.api.models.legacy.datamodel

data class PollItem(val nodeId: String, val pollId: String)
