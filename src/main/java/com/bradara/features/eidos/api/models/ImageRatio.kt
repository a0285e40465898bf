package com.bradara.features.eidos.api.models

/**
 * The picture ratio of a legacy live blog Tumblr post (its "ImageRatio"). It is read by name, an
 * unknown name as null (SelriTiaAPIModule's Moshi). No file names a ratio, so none is declared:
 * every value reads as null, and nothing reads the field.
 */
enum class ImageRatio
