package com.torsano.data.storage

/**
 * The SDK's stored settings as the graph hands them out; the one implementation is
 * PreferenceStorage, which callers cast to for the values they read.
 */
interface PreferenceService
