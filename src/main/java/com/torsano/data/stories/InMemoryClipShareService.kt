package com.torsano.data.stories

/**
 * The clips shared in this process; the clip cache and the status tracker are given it.
 */
class InMemoryClipShareService
