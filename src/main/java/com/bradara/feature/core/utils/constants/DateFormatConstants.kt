/*
 * An empty object that declares no constants and has no behaviour.
 */
package com.bradara.feature.core.utils.constants

object DateFormatConstants
