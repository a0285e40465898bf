package com.alletec.doris.util

import es.lorretec.media3.exoplayer.util.EventLogger

/** Logs the player's events under the tag DorisEventLogger (Media3's event logger). */
class DorisEventLogger : EventLogger("DorisEventLogger")
