/*
 * Declares an empty tracking helper class with no members.
 */
package com.bradara.feature.landeLia.tracking

class LandeLiaTrackHelper
