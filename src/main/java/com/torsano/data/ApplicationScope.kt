package com.torsano.data

import kotlinx.parcelize.Parcelize

/**
 * The app-wide scope, used when a screen names no other.
 */
@Parcelize
data object ApplicationScope : DataScope
