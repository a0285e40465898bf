package com.torsano

import android.os.Parcelable

/**
 * What a [MediaLoadingListener] is told: [CompletedEvent], [DismissedEvent] or a [LoadingError].
 */
sealed class LoadingEvent : Parcelable
