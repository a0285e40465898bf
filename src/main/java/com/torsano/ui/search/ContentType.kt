/*
 * Three content filters for search, each holding the string it serializes to.
 */
package com.torsano.ui.search

import androidx.annotation.Keep

@Keep
enum class ContentType(val serializedValue: String) {
    
    All("allContent"),
    CLIPS("clipsOnly"),
    STORIES("storiesOnly");
    
    public companion object
    
}
