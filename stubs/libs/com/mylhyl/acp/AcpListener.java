/*
 * Replaces AcpListener of Acp (com.mylhyl.acp), which is not served here.
 */
package com.mylhyl.acp;

import java.util.List;

/**
 * Told whether the requested permissions were all granted, or which were denied.
 */
public interface AcpListener {
    void onGranted();

    void onDenied(List<String> permissions);
}
