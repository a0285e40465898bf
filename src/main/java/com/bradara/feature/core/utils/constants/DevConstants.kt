/*
 * An empty class that declares no members, fields or behaviour of any kind.
 */
package com.bradara.feature.core.utils.constants

class DevConstants
