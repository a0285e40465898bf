package com.torsano.cliprefactoring.data.cache

/**
 * The memory that the clip feed cache keeps its feeds in; ClipCache2 is the one kept in memory.
 */
interface ClipCache
