// Stands in for the JalvoLia SDK's ID-scan outcomes.
package com.jalvolia.sdk;

public enum JalvoLiaIDScanStatus { SUCCESS }
