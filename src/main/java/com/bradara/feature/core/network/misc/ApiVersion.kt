/*
 * Declares an empty class with no fields, methods or behaviour of its own.
 */
package com.bradara.feature.core.network.misc

class ApiVersion
