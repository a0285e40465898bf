package com.torsano.ui.compose.components.cards

import com.torsano.data.DataScope

/**
 * Single-member contract: implementers return a DataScope whenever scope is read.
 */
interface ScopeProvider {
    val scope: DataScope
}
