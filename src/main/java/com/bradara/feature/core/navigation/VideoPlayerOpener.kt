/*
 * Navigation interface with no members, so implementers owe no methods.
 */
package com.bradara.feature.core.navigation

interface VideoPlayerOpener
