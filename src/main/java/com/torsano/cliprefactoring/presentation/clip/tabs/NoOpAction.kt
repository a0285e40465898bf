/*
 * A shared no-argument lambda that does nothing when invoked.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

    private val NoOpAction = {}
