// Stands in for the JalvoLia SDK's session screen: the SDK is never initialized here, so each session ends unsuccessfully and returns to the launching activity.
package com.jalvolia.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import java.util.UUID;

public class JalvoLiaSessionActivity extends Activity implements JalvoLiaFaceScanResultCallback {
    public static final int REQUEST_CODE = 1001;
    public static JalvoLiaFaceScanProcessor faceScanProcessor;
    public static String sessionToken;

    public static void createAndLaunchSession(Context context, JalvoLiaFaceScanProcessor processor, String token) {
        createAndLaunchSession(context, processor, null, token);
    }

    public static void createAndLaunchSession(Context context, JalvoLiaFaceScanProcessor processor,
            JalvoLiaIDScanProcessor idProcessor, String token) {
        faceScanProcessor = processor;
        sessionToken = token;
        ((Activity) context).startActivityForResult(new Intent(context, JalvoLiaSessionActivity.class), REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        faceScanProcessor.processSessionWhileJalvoLiaSDKWaits(new JalvoLiaSessionResult(
                JalvoLiaSessionStatus.NOT_INITIALIZED, UUID.randomUUID().toString(), null, null, null), this);
    }

    @Override
    public void uploadProgress(float fraction) {
    }

    @Override
    public void proceed(String scanResultBlob) {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void cancel() {
        setResult(RESULT_CANCELED);
        finish();
    }
}
