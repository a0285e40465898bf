package com.alletec.doris

/** Marks a Doris player that reports to Mux through its own Mux plugin. */
interface DorisPlayerMuxIntegration
