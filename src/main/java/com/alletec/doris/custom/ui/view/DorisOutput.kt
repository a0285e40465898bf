package com.alletec.doris.custom.ui.view

import com.alletec.doris.DorisPlayerOutput

/**
 * Where a Doris UI hands the player's events: the glue of the full player view, or the screen's
 * view model with the simple view.
 */
interface DorisOutput : DorisPlayerOutput
