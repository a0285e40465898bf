/*
 * Declares a class with no members, constructor parameters or behaviour.
 */
package com.bradara.ucl.helper

class AutoplaySettingsHelper
