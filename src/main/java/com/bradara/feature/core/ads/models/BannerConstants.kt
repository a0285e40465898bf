/*
 * Declares an empty class with no members, constants or companion object.
 */
package com.bradara.feature.core.ads.models

class BannerConstants
