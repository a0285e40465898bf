/*
 * Declares an empty class with no members or behaviour.
 */
package com.bradara.feature.playerpages.utils

class PlayerDetailsConstants
