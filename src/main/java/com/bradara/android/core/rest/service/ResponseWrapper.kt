/*
 * Generic class with no members, marked as deprecated.
 */
package com.bradara.android.core.rest.service

@Suppress("MemberVisibilityCanBePrivate")
@Deprecated("")
class ResponseWrapper<T>
