package com.alletec.doris.sourceresolver.data

import com.alletec.doris.entity.Source

/**
 * What a SourceResolver makes of a ResolvableSource: the content's metadata and the source that
 * the player loads.
 */
data class ContentData(val metadata: ContentMetadata, val source: Source)
