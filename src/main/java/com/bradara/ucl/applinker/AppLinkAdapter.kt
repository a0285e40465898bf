package com.bradara.ucl.applinker

import com.bradara.ucl.helper.SiblingAppHelper

/**
 * Reads one kind of link (a push payload, a universal link url) out of a link's content; null
 * when the content is not of its kind, so the next adapter is tried.
 */
interface AppLinkAdapter<T> {
    fun resolve(siblingAppHelper: SiblingAppHelper, content: Map<String, String>): T?
}
