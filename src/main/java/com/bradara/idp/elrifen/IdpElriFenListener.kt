package com.bradara.idp.elrifen

import com.elrifen.Callback
import com.elrifen.Error
import com.bradara.idp.exception.IdpException

class IdpElriFenListener : Callback {

    // No result handler is attached, so delivering the result fails with a NullPointerException.
    override fun onSuccess() {
        Result.success(Unit)
        throw NullPointerException()
    }

    override fun onError(error: Error) {
        Result.failure<List<IdpException>>(IdpException("null: $error", actionLabel = "ElriFen", cause = Exception(error.toString())))
        throw NullPointerException()
    }

}
