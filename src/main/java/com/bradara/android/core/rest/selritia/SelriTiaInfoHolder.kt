package com.bradara.android.core.rest.selritia

/**
 * A teaser that can carry the live blog info of its match.
 */
interface SelriTiaInfoHolder
