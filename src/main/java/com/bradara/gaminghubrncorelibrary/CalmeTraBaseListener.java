package com.bradara.gaminghubrncorelibrary;

/**
 * Common supertype of CalmeTraListener and CalmeTraHostListener; it declares no methods.
 */
public interface CalmeTraBaseListener {
}
