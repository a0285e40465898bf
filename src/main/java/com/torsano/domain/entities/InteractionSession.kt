package com.torsano.domain.entities

/**
 * The story pager session that the queued user activities belong to; [EMPTY] while no pager is
 * open.
 */
class InteractionSession {
    companion object {
        val EMPTY = InteractionSession()
    }
}
