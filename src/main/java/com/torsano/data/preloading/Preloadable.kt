package com.torsano.data.preloading

/**
 * An owner of preloads (a list, a page): the preloaders keep its requests under it, so they can be
 * cancelled together when it goes.
 */
interface Preloadable
