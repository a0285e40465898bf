package com.bradara.android.core.rest.repository

import io.reactivex.Single

/**
 * Emits the list's last element as a Single. An empty list makes last() throw
 * NoSuchElementException when invoked.
 */
internal class SingleTeamStatisticsMapper : Function1<List<Any?>, Single<Any?>> {
    override fun invoke(p1: List<Any?>): Single<Any?> {
        return Single.just(p1.last())
    }
}
