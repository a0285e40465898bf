package com.bradara.idp.auth

/**
 * Held by IdpAuth beside the fan service; the module calls nothing on it, so it has no members.
 */
internal class FanFallbackRepository
