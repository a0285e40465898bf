/*
 * Declares an empty class with no members or behaviour.
 */
package com.bradara.android.core.helper

class ContextHelper
