package com.bradara.android.core.rest.selritia.model.posts

import com.bradara.features.eidos.api.models.BasePost

/**
 * A post of a source the app does not show; it is never valid, so lists leave it out.
 */
class UnSupportedPost : BasePost() {
    override fun isValid(): Boolean = false
}
