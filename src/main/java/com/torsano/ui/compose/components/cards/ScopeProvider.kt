package com.torsano.ui.compose.components.cards

import com.torsano.data.DataScope

/**
 * Single-method contract: implementers return a DataScope whenever getScope is called.
 */
interface ScopeProvider {
    fun getScope(): DataScope
}
