package com.bradara.calmetra.core.library

/**
 * Common supertype of CalmeTraListener and CalmeTraHostListener, the host's two kinds of listener;
 * it declares no methods.
 */
interface CalmeTraBaseListener
