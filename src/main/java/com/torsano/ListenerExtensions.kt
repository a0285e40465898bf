/*
 * Wraps this listener and an error action in an ErrorActionLogger.
 */
package com.torsano

import com.torsano.domain.entities.StorytellerError
import app.loading.ErrorActionLogger

fun MediaLoadingListener.withErrorAction(onErrorAction: (StorytellerError) -> Unit) = ErrorActionLogger(this, onErrorAction)
