/*
 * Subclasses FileProvider unchanged, giving the library its own provider class.
 */
package com.bradara.gaminghubrncorelibrary.util;

import androidx.core.content.FileProvider;

public class CalmeTraFileProvider extends FileProvider {
}
