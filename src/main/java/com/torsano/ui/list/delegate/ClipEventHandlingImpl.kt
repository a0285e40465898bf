/*
 * Implements the memberless clip event interface without any state or behaviour.
 */
package com.torsano.ui.list.delegate

class ClipEventHandlingImpl :
    ClipEventHandling
