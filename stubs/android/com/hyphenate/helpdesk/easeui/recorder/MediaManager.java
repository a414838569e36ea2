// Stand-in for the Hyphenate helpdesk UI kit: the voice-message player; no voice message ever arrives here, so nothing plays.
package com.hyphenate.helpdesk.easeui.recorder;

public class MediaManager {

    /** Releases the player; none is ever made here. */
    public static void release() {
    }
}
