package com.torsano.cliprefactoring.presentation.clip.components

/** The way a finished seek moved; SeekDirectionCallback reports its lowercased name. */
enum class SeekDirection {
    FORWARD,
    BACKWARD,
    NONE,
}
