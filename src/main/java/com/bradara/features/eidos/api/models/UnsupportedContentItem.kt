/*
 * Content item that carries only a type and display number, with no payload.
 */
package com.bradara.features.eidos.api.models

class UnsupportedContentItem(type: ContentItem.Type, displayNumber: Int) : ContentItem(type, displayNumber)
