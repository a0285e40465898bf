package com.alletec.doris.internal

import com.alletec.doris.DorisPlayerOutput
import com.alletec.doris.ExoDoris

/** Holds the output that the manifest's SCTE-35 signals go to; the player keeps it current. */
class ManifestScte35Handler {
    var output: DorisPlayerOutput = ExoDoris.NO_OP_OUTPUT
}
