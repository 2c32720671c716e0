// Stands in for the JalvoLia SDK's face-scan result.
package com.jalvolia.sdk;

public class JalvoLiaSessionResult {
    private final JalvoLiaSessionStatus status;
    private final String sessionId;
    private final String faceScan;
    private final String[] auditTrail;
    private final String[] lowQualityAuditTrail;

    public JalvoLiaSessionResult(JalvoLiaSessionStatus status, String sessionId, String faceScan, String[] auditTrail,
            String[] lowQualityAuditTrail) {
        this.status = status;
        this.sessionId = sessionId;
        this.faceScan = faceScan;
        this.auditTrail = auditTrail;
        this.lowQualityAuditTrail = lowQualityAuditTrail;
    }

    public JalvoLiaSessionStatus getStatus() {
        return status;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getFaceScanBase64() {
        return faceScan;
    }

    public String[] getAuditTrailCompressedBase64() {
        return auditTrail;
    }

    public String[] getLowQualityAuditTrailCompressedBase64() {
        return lowQualityAuditTrail;
    }
}
