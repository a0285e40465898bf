package com.torsano.ui.common

/**
 * A clip's duration as the analytics events take it: the model's value as a Long, null when the
 * clip has none.
 */
fun parseDuration(duration: Int?): Long? = duration?.toLong()
