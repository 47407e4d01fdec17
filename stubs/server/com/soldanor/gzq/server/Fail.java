/*
 * Backend stand-in (not the real server): a refused request. Status 401 is answered as HTTP 401
 * with the OAuth error body; any other status as the app's envelope with error_description.
 */
package com.soldanor.gzq.server;

/**
 * Thrown by a handler to answer with an error.
 */
class Fail extends RuntimeException {

    final int status;

    Fail(int status, String description) {
        super(description);
        this.status = status;
    }
}
