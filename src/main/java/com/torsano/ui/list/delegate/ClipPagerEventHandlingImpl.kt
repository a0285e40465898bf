/*
 * Implements the memberless pager event interface without adding state or behaviour.
 */
package com.torsano.ui.list.delegate

class ClipPagerEventHandlingImpl :
    ClipPagerEventHandling
