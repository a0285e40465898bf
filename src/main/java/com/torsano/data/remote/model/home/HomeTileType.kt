package com.torsano.data.remote.model.home

/**
 * The tile shape of a home item, read by TileTypeSerializer; RECTANGULAR when the payload gives
 * none.
 */
enum class HomeTileType(val serializedName: String) {
    RECTANGULAR("RECTANGULAR"),
}
