package com.torsano.cliprefactoring.presentation.clip.navigation

/**
 * The clip list routes shown so far, oldest first; ClipNavHost compares each entry's route with it
 * to tell a forward move from a return.
 */
class ClipListStateHolder {
    val entries: MutableList<ClipListRoute> = mutableListOf()
}
