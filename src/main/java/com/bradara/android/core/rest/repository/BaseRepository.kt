package com.bradara.android.core.rest.repository

/**
 * Common supertype of the core repositories; its subclasses add their own members.
 */
abstract class BaseRepository
