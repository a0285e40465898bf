/*
 * Declares a class with no constructor parameters, members or behavior.
 */
package com.bradara.ucl.ui.draw

class DrawScreenTrackingHelper
