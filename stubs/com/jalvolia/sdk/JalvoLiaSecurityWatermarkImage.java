// Stands in for the JalvoLia SDK's choice of security watermark.
package com.jalvolia.sdk;

public enum JalvoLiaSecurityWatermarkImage { JALVOLIA }
