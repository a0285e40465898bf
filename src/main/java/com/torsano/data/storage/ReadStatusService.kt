package com.torsano.data.storage

import com.torsano.domain.entities.UserStatusStore

/**
 * The read and answer status kept on the device: read pages, poll and quiz answers, viewed clips.
 */
internal interface ReadStatusService {
    fun getStatusStore(): UserStatusStore

    /** Keeps [store] for the next start (StatusRepository.saveChanges). */
    fun saveStatusStore(store: UserStatusStore)
}
