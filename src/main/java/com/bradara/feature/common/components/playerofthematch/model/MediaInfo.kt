/*
 * Sealed root of media kinds such as ImageMedia and VideoMedia, allowing exhaustive when checks.
 */
package com.bradara.feature.common.components.playerofthematch.model

sealed class MediaInfo
