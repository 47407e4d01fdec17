// Replacement for jungle mediaplayer (com.jungle.mediaplayer), written for this app from what its
// callers need. The library's recorder (not used by the app) asks its host for the recording
// permission through this interface.
package com.jungle.mediaplayer.recorder;

public interface RecordPermissionRequester {

    /** Asks for the given permissions; callback is how the answer would be given back. */
    void requestRecordPermission(String[] permissions, Callback callback);

    /** The answer to a permission request. Nothing in the app answers one. */
    interface Callback {
    }
}
