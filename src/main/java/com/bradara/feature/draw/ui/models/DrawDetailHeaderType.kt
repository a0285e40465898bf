/*
 * Sealed root that header variants such as detailed and video extend.
 */
package com.bradara.feature.draw.ui.models

sealed class DrawDetailHeaderType
