/*
 * Wraps a context so every resource lookup goes through one GhRcI18nResources, which is built once
 * from the raw file and key.
 */
package com.bradara.calmetra.core.library

import android.content.Context
import android.content.ContextWrapper
import androidx.annotation.RawRes

class GhRcI18nContextWrapper(base: Context, @RawRes private val fileId: Int, val key: String) : ContextWrapper(base) {

    private val resources = GhRcI18nResources(base, base.resources, fileId, key)
    override fun getResources(): GhRcI18nResources {
        return resources
    }
}
