/*
 * Returns true when at least one of the two flags is true.
 */
package com.torsano.ui.pager

suspend fun eitherFlag(first: Boolean, second: Boolean) =
    listOf(first, second).any { it == true }
