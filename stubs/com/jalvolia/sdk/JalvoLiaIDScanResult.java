// Stands in for the JalvoLia SDK's ID-scan result.
package com.jalvolia.sdk;

import java.util.ArrayList;

public class JalvoLiaIDScanResult {
    private final JalvoLiaIDScanStatus status;
    private final String sessionId;
    private final String idScan;
    private final ArrayList<String> frontImages;
    private final ArrayList<String> backImages;

    public JalvoLiaIDScanResult(JalvoLiaIDScanStatus status, String sessionId, String idScan,
            ArrayList<String> frontImages, ArrayList<String> backImages) {
        this.status = status;
        this.sessionId = sessionId;
        this.idScan = idScan;
        this.frontImages = frontImages;
        this.backImages = backImages;
    }

    public JalvoLiaIDScanStatus getStatus() {
        return status;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getIDScanBase64() {
        return idScan;
    }

    public ArrayList<String> getFrontImagesCompressedBase64() {
        return frontImages;
    }

    public ArrayList<String> getBackImagesCompressedBase64() {
        return backImages;
    }
}
