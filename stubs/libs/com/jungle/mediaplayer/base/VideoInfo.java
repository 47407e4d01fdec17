// Replacement for jungle mediaplayer (com.jungle.mediaplayer), written for this app from what its
// callers need.
package com.jungle.mediaplayer.base;

/**
 * What to play: a URL or a local file path.
 */
public class VideoInfo {

    private final String mUrl;

    public VideoInfo(String url) {
        mUrl = url;
    }

    public String getUrl() {
        return mUrl;
    }
}
