/*
 * Replaces Effectstype of NiftyDialogEffects (com.gitonway.lee.niftymodaldialogeffects.lib),
 * which is not served here. Only the effects the app picks; FWorkDialogBuilder plays them.
 */
package com.gitonway.lee.niftymodaldialogeffects.lib;

/**
 * How the dialog's panel comes in when it is shown.
 */
public enum Effectstype {
    /** Slides up from the bottom of the screen. */
    SlideBottom,
    /** Swings up around its bottom edge. */
    RotateBottom,
    /** Shakes sideways. */
    Shake
}
