/*
 * Same check as eitherFlag: true if either of two flags holds.
 */
package com.torsano.ui.pager

suspend fun eitherFlagB(first: Boolean, second: Boolean) =
    listOf(first, second).any { it == true }
