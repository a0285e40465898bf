package com.torsano.data.remote.model.home

/**
 * The size of a home item's tiles, read by ItemSizeSerializer; REGULAR when the payload gives none.
 */
enum class ItemSize(val serializedName: String) {
    REGULAR("REGULAR"),
}
