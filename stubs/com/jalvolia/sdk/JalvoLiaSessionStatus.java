// Stands in for the JalvoLia SDK's face-scan session outcomes.
package com.jalvolia.sdk;

public enum JalvoLiaSessionStatus { SESSION_COMPLETED_SUCCESSFULLY, NOT_INITIALIZED }
