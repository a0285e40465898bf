package com.torsano.ui.link

/**
 * The web page screen that ActionManager opens on tablets: LinkActivity under its own manifest entry.
 */
internal class LinkActivityTablet : LinkActivity()
