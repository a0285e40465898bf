package com.bradara.feature.core.panenka

/**
 * The kinds of resource that ResourcesLocator looks up; the lowercased name is the Android
 * resource type.
 */
enum class ResourceType {
    BOOL,
    COLOR,
    DRAWABLE,
    FONT,
    MIPMAP,
    RAW
}
