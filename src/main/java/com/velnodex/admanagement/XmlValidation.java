package com.velnodex.admanagement;

/**
 * An element of a parsed VAST/VMAP document (break, advert, creative, icon, fallback image): the
 * parser keeps it only when its own checks pass, and it prints itself through toString.
 */
public interface XmlValidation {
}
