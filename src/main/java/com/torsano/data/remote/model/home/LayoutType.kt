package com.torsano.data.remote.model.home

/**
 * How a home item lays out its tiles, read by LayoutTypeSerializer: ROW gets a row state, every
 * other layout a grid state.
 */
enum class LayoutType(val serializedName: String) {
    ROW("ROW"),
}
