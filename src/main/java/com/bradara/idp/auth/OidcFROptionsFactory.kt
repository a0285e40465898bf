/*
 * Declares an empty internal class with no members or behavior.
 */
package com.bradara.idp.auth

internal class OidcFROptionsFactory
