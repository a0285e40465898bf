package com.torsano.data.clips.ports

/**
 * The clip settings kept on the device; ClipsPortImpl stands for it.
 */
interface ClipsPrefsDataSource
