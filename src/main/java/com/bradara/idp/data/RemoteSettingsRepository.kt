/*
 * Declares an empty class with no members, state or behaviour.
 */
package com.bradara.idp.data

class RemoteSettingsRepository
