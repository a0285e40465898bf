/*
 * Declares an interface with no members, so any class can implement it.
 */
package com.torsano.ui.list.delegate

interface ClipEventHandling
