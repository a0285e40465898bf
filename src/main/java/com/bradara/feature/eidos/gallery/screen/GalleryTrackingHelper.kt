/*
 * Declares an empty class with no members, state or behavior.
 */
package com.bradara.feature.eidos.gallery.screen

class GalleryTrackingHelper
