/*
 * Abstract base for Coil ImageRequest listeners, adding no members of its own.
 */
package com.torsano.ui.common;

import coil.request.ImageRequest;

public abstract class ImageRequestListenerBase implements ImageRequest.Listener {
}
