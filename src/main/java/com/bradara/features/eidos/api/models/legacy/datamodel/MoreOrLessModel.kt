/*
 * Holds only a match id; data class equality compares that id.
 */
package com.bradara.features.eidos.api.models.legacy.datamodel

data class MoreOrLessModel(val matchId: String)
