package com.torsano.data

/**
 * Identifies the screen or view model that holds a data scope, so the scope can be released when
 * its last holder goes. Handles compare by identity; name only shows in logs.
 */
class Logger2(val name: String) {
    override fun toString(): String = name
}
