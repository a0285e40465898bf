package com.torsano.data.remote.model.home

/**
 * The kind of a home item, read by HomeItemTypeSerializer. No caller names a constant, so none is
 * written: every payload type fails the decode until one is known.
 */
enum class HomeItemType(val serializedName: String)
