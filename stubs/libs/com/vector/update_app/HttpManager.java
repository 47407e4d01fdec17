// Plain stand-in for the app-update library (com.vector.update_app): not rebuilt, it only lets the
// app run (see UpdateAppManager). The app supplies the HTTP part.
package com.vector.update_app;

import java.util.Map;

/**
 * How UpdateAppManager reaches the update server: the app implements the requests.
 */
public interface HttpManager {

    void asyncGet(String url, Map<String, String> params, Callback callback);

    /**
     * No download method here, unlike the library's.
     */
    void asyncPost(String url, Map<String, String> params, Callback callback);

    /** The answer to a request: the response body, or an error text. */
    interface Callback {
        void onResponse(String result);

        void onError(String error);
    }
}
