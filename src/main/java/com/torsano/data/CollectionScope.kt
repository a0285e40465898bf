package com.torsano.data

import kotlinx.parcelize.Parcelize

/**
 * The stories of the given categories.
 */
@Parcelize
data class CollectionScope(val categories: List<String>) : DataScope
