/*
 * Handles the results the JalvoLia SDK hands back after a face or ID scan: it stores each result
 * on the MainActivity and posts a JSON body built from it to an endpoint under
 * CustomizationPresets.baseUrl. The constructor casts the context to MainActivity and then
 * launches the SDK session with this object as processor. Variant 1 first sets localized upload
 * messages and registers this object for both the face and the ID step. The SDK then calls
 * processSessionWhileJalvoLiaSDKWaits or processIDScanWhileJalvoLiaSDKWaits with a result and a
 * callback. On success the upload body is wrapped in ProgressRequestBody, and the call gets a
 * ResponseHandler holding a copy of the fields with the scan data blanked; on any other status the
 * callback is cancelled.
 */
package app.jalvolia;

import C4.k_2;

import H.d_2;

import J4.n_2;

import K8.u_2;

import O8.j_2;

import P.h_2;

import android.content.Context;
import android.util.Log;

import com.jalvolia.sdk.JalvoLiaCustomization;
import com.jalvolia.sdk.JalvoLiaFaceScanProcessor;
import com.jalvolia.sdk.JalvoLiaFaceScanResultCallback;
import com.jalvolia.sdk.JalvoLiaIDScanProcessor;
import com.jalvolia.sdk.JalvoLiaIDScanResult;
import com.jalvolia.sdk.JalvoLiaIDScanResultCallback;
import com.jalvolia.sdk.JalvoLiaIDScanStatus;
import com.jalvolia.sdk.JalvoLiaSDK;
import com.jalvolia.sdk.JalvoLiaSessionActivity;
import com.jalvolia.sdk.JalvoLiaSessionResult;
import com.jalvolia.sdk.JalvoLiaSessionStatus;
import com.orange.orangemoney_customer.MainActivity;

import handlers.ResponseHandler;

import listeners.ResponseCallback;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives JalvoLia session results and uploads them. Variant 1 also handles the ID-scan step,
 * while every other variant handles the face scan only.
 */
public final class JalvoLiaProcessor extends android.support.v4.media.session.b implements JalvoLiaFaceScanProcessor, JalvoLiaIDScanProcessor {
    /**
     * Selects behaviour in the constructor, k and processSessionWhileJalvoLiaSDKWaits. In the
     * constructor, 1 adds the ID-scan setup and every other value takes the default branch. In
     * processSessionWhileJalvoLiaSDKWaits, 0 takes the first arm and every other value, including
     * 1, takes the default arm.
     */
    public final int variant;
    /**
     * Set to false in both constructor branches and returned by k.
     */
    public boolean ready;
    /**
     * The MainActivity the context was cast to; the processing methods write results, image
     * strings and the start time onto it and read refId from it.
     */
    public final MainActivity activity;

    /**
     * Both branches cast context to MainActivity, so any other Context type throws
     * ClassCastException before a session is launched; sessionToken goes unchanged to
     * createAndLaunchSession.
     */
    public JalvoLiaProcessor(Context context, int variant, String sessionToken) {
        super();
        this.variant = variant;
        switch (variant) {
            default: {
                this.ready = false;
                // activity and ready are assigned before the launch call, so they are already set
                // when this object is handed to the SDK.
                this.activity = (MainActivity)context;
                JalvoLiaSessionActivity.createAndLaunchSession(context, this, sessionToken);
                return;
            }
            case 1: {
                this.ready = false;
                MainActivity mainActivity = (MainActivity)context;
                this.activity = mainActivity;
                // Before launching, twenty upload and processing messages are overridden, each
                // built by MainActivity.localize from an English and an Arabic text. They come in
                // five groups of four (uploading, slow connection, complete, processing) for the
                // ID scan, back of ID, confirmed info, NFC details and ID details.
                JalvoLiaCustomization.setIDScanUploadMessageOverrides(mainActivity.localize("Uploading\nID Scan", "تحميل \n المسح الضوئي للهوية التعريفية"), mainActivity.localize("Still Uploading...\nSlow Connection", "محاولة التحميل جارية... \nالإتصال بطيء"), mainActivity.localize("Upload Complete", "انتهى التحميل"), mainActivity.localize("Processing ID Scan", "معالجة بيانات الهوية التعريفية"), mainActivity.localize("Uploading\nBack of ID", "تحميل ظهر الهوية"), mainActivity.localize("Still Uploading...\nSlow Connection", "محاولة التحميل جارية...\nاتصال بطيء"), mainActivity.localize("Upload Complete", "انتهى التحميل"), mainActivity.localize("Processing Back of ID", "معالجة ظهر الهوية"), mainActivity.localize("Uploading\nYour Confirmed Info", "جارٍ رفع\nمعلوماتك المؤكدة"), mainActivity.localize("Still Uploading...\nSlow Connection", "محاولة التحميل جارية...\nاتصال بطيء"), mainActivity.localize("Upload Complete", "انتهى التحميل"), mainActivity.localize("Processing", "معالجة"), mainActivity.localize("Uploading Encrypted\nNFC Details", "جارٍ رفع تفاصيل NFC\nمشفرة"), mainActivity.localize("Still Uploading...\nSlow Connection", "محاولة التحميل جارية...\nاتصال بطيء"), mainActivity.localize("Upload Complete", "انتهى التحميل"), mainActivity.localize("Processing\nNFC Details", "جارٍ المعالجة\nتفاصيل NFC"), mainActivity.localize("Uploading \nID Details", "تحميل بيانات الهوية التعريفية"), mainActivity.localize("Still Uploading...\nSlow Connection", "محاولة التحميل جارية...\nاتصال بطيء"), mainActivity.localize("Upload Complete", "انتهى التحميل"), mainActivity.localize("Processing\nID Details", "جارٍ معالجة\nتفاصيل الهوية"));
                // Passing this twice registers the object for both the face-scan and the ID-scan
                // step; the default branch passes it only once.
                JalvoLiaSessionActivity.createAndLaunchSession(context, this, this, sessionToken);
            }
        }
    }

    @Override
    public final boolean k() {
        switch (this.variant) {
            case 0: {
                return this.ready;
            }
            default: {
                return this.ready;
            }
        }
    }

    /**
     * Does not check variant. The result is stored on the activity first, so it is kept even on
     * the failure path. An upload is made only when the status is SUCCESS; any other status logs
     * the status, calls ApiClients.onSessionFailed and cancels the callback without sending a
     * request.
     */
    @Override  // com.jalvolia.sdk.JalvoLiaIDScanProcessor
    public void processIDScanWhileJalvoLiaSDKWaits(JalvoLiaIDScanResult jalvoLiaIDScanResult, JalvoLiaIDScanResultCallback jalvoLiaIDScanResultCallback) {
        MainActivity mainActivity = this.activity;
        mainActivity.idScanResult = jalvoLiaIDScanResult;
        if(jalvoLiaIDScanResult.getStatus() == JalvoLiaIDScanStatus.SUCCESS) {
            JSONObject payload = new JSONObject();
            // Same fields with the scan data blanked, handed to the response handler
            JSONObject redactedPayload = new JSONObject();
            try {
                payload.put("externalDatabaseRefID", mainActivity.refId);
                payload.put("idScan", jalvoLiaIDScanResult.getIDScanBase64());
                payload.put("minMatchLevel", 0);
                ArrayList frontImages = jalvoLiaIDScanResult.getFrontImagesCompressedBase64();
                ArrayList backImages = jalvoLiaIDScanResult.getBackImagesCompressedBase64();
                // Image keys appear only when the SDK returned at least one image, and only the
                // first image is sent. When there is none, idFrontImage or idBackImage is reset to an
                // empty string so an earlier image does not linger.
                if(!frontImages.isEmpty()) {
                    payload.put("idScanFrontImage", frontImages.get(0));
                    // The stored copy is read again from the result and converted with
                    // String.valueOf, while the payload receives the list element itself.
                    mainActivity.idFrontImage = String.valueOf(jalvoLiaIDScanResult.getFrontImagesCompressedBase64().toArray()[0]);
                }
                else {
                    mainActivity.idFrontImage = "";
                }
                if(!backImages.isEmpty()) {
                    payload.put("idScanBackImage", backImages.get(0));
                    mainActivity.idBackImage = String.valueOf(jalvoLiaIDScanResult.getBackImagesCompressedBase64().toArray()[0]);
                }
                else {
                    mainActivity.idBackImage = "";
                }
                redactedPayload.put("externalDatabaseRefID", mainActivity.refId);
                redactedPayload.put("idScan", "");
                redactedPayload.put("minMatchLevel", 0);
                // The image keys are added under the same non-empty checks as in the payload, so
                // both objects end up with the same key set.
                if(!frontImages.isEmpty()) {
                    redactedPayload.put("idScanFrontImage", "");
                }
                if(!backImages.isEmpty()) {
                    redactedPayload.put("idScanBackImage", "");
                }
            }
            catch(JSONException e) {
                // A JSONException is only logged; execution continues and the request is built
                // from whatever fields were put before it.
                Log.d("JalvoLiaSDKSampleApp", "Exception raised while attempting to create JSON payload for upload.");
            }
            k_2 requestBuilder = new k_2(3);
            // The endpoint is CustomizationPresets.baseUrl followed by /match-3d-2d-idscan; the
            // face-scan arms use /enrollment-3d instead.
            requestBuilder.H(CustomizationPresets.baseUrl + "/match-3d-2d-idscan");
            requestBuilder.y("Content-Type", "application/json");
            requestBuilder.y("apiKey", CustomizationPresets.apiKey);
            requestBuilder.y("X-Device-Key", CustomizationPresets.deviceKey);
            // The same user-agent string, built from the scan's session id, is passed under both
            // User-Agent and X-User-Agent.
            requestBuilder.y("User-Agent", JalvoLiaSDK.createJalvoLiaAPIUserAgentString(jalvoLiaIDScanResult.getSessionId()));
            requestBuilder.y("X-User-Agent", JalvoLiaSDK.createJalvoLiaAPIUserAgentString(jalvoLiaIDScanResult.getSessionId()));
            u_2 requestBody = h_2.j(d_2.C("application/json; charset=utf-8"), payload.toString());
            // Wrapping the body in ProgressRequestBody makes every write during upload call
            // ResultCallback's onProgress with the running byte count, so ResultCallback must
            // implement UploadProgressListener to be accepted here.
            ProgressRequestBody progressRequestBody = new ProgressRequestBody(requestBody, new ResultCallback(jalvoLiaIDScanResultCallback, 0));
            requestBuilder.B("POST", progressRequestBody);
            n_2 request = requestBuilder.l();
            // startDate is stamped after the request is fully built and just before the call is
            // created and dispatched.
            mainActivity.startDate = new Date();
            j_2 call = new j_2(ApiClients.getHttpClient(), request);
            // The handler gets this processor, the redacted copy rather than the full payload, the
            // SDK callback and the number 9; the face-scan arms pass 7 and 8 in the same position.
            call.e(new ResponseHandler(this, redactedPayload, jalvoLiaIDScanResultCallback, 9));
            return;
        }
        Log.d("JalvoLiaSDKSampleApp", "Session was not completed successfully, cancelling. Session Status: " + jalvoLiaIDScanResult.getStatus());
        ApiClients.onSessionFailed();
        jalvoLiaIDScanResultCallback.cancel();
    }

    /**
     * Both arms store the result on the activity. On SESSION_COMPLETED_SUCCESSFULLY they post the
     * face scan, both audit-trail images and refId to /enrollment-3d. Any other status logs the
     * status, calls ApiClients.onSessionFailed and cancels the callback.
     */
    @Override  // com.jalvolia.sdk.JalvoLiaFaceScanProcessor
    public final void processSessionWhileJalvoLiaSDKWaits(JalvoLiaSessionResult jalvoLiaSessionResult, JalvoLiaFaceScanResultCallback jalvoLiaFaceScanResultCallback) {
        switch (this.variant) {
            case 0: {
                MainActivity mainActivity = this.activity;
                mainActivity.sessionResult = jalvoLiaSessionResult;
                if(jalvoLiaSessionResult.getStatus() == JalvoLiaSessionStatus.SESSION_COMPLETED_SUCCESSFULLY) {
                    JSONObject payload = new JSONObject();
                    JSONObject redactedPayload = new JSONObject();
                    try {
                        payload.put("faceScan", jalvoLiaSessionResult.getFaceScanBase64());
                        // Only the first entry of each audit-trail array is used, so each array
                        // must hold at least one element. An empty array throws
                        // ArrayIndexOutOfBoundsException, which the JSONException catch does not
                        // handle.
                        payload.put("auditTrailImage", jalvoLiaSessionResult.getAuditTrailCompressedBase64()[0]);
                        // The activity keeps only the first full-quality audit-trail image; the
                        // low-quality image goes into the payload alone.
                        mainActivity.auditTrailImage = jalvoLiaSessionResult.getAuditTrailCompressedBase64()[0];
                        payload.put("lowQualityAuditTrailImage", jalvoLiaSessionResult.getLowQualityAuditTrailCompressedBase64()[0]);
                        payload.put("externalDatabaseRefID", mainActivity.refId);
                        // The redacted copy keeps all four keys, but the three scan fields are
                        // blanked, so only externalDatabaseRefID carries data to the handler.
                        redactedPayload.put("faceScan", "");
                        redactedPayload.put("auditTrailImage", "");
                        redactedPayload.put("lowQualityAuditTrailImage", "");
                        redactedPayload.put("externalDatabaseRefID", mainActivity.refId);
                    }
                    catch(JSONException e) {
                        Log.d("JalvoLiaSDKSampleApp", "Exception raised while attempting to create JSON payload for upload.");
                    }
                    k_2 requestBuilder = new k_2(3);
                    requestBuilder.H(CustomizationPresets.baseUrl + "/enrollment-3d");
                    // Only this arm passes the Content-Type pair; the media type string given with
                    // the body is the same in both arms.
                    requestBuilder.y("Content-Type", "application/json");
                    requestBuilder.y("apiKey", CustomizationPresets.apiKey);
                    requestBuilder.y("X-Device-Key", CustomizationPresets.deviceKey);
                    requestBuilder.y("User-Agent", JalvoLiaSDK.createJalvoLiaAPIUserAgentString(jalvoLiaSessionResult.getSessionId()));
                    requestBuilder.y("X-User-Agent", JalvoLiaSDK.createJalvoLiaAPIUserAgentString(jalvoLiaSessionResult.getSessionId()));
                    u_2 requestBody = h_2.j(d_2.C("application/json; charset=utf-8"), payload.toString());
                    // Progress goes to an EnrollmentCallback here and to a ResponseCallback in the
                    // default arm; both must implement UploadProgressListener for
                    // ProgressRequestBody to accept them.
                    ProgressRequestBody progressRequestBody = new ProgressRequestBody(requestBody, new EnrollmentCallback(jalvoLiaFaceScanResultCallback, 0));
                    requestBuilder.B("POST", progressRequestBody);
                    n_2 request = requestBuilder.l();
                    mainActivity.startDate = new Date();
                    j_2 call = new j_2(ApiClients.getHttpClient(), request);
                    call.e(new ResponseHandler(this, redactedPayload, jalvoLiaFaceScanResultCallback, 7));
                    return;
                }
                Log.d("JalvoLiaSDKSampleApp", "Session was not completed successfully, cancelling. Session Status: " + jalvoLiaSessionResult.getStatus());
                ApiClients.onSessionFailed();
                jalvoLiaFaceScanResultCallback.cancel();
                return;
            }
            // Same steps as arm 0 with three differences: the JSONException stack trace is
            // printed, no Content-Type pair is passed, and progress and response go to a
            // ResponseCallback and a handler carrying 8.
            default: {
                MainActivity mainActivity = this.activity;
                mainActivity.sessionResult = jalvoLiaSessionResult;
                if(jalvoLiaSessionResult.getStatus() == JalvoLiaSessionStatus.SESSION_COMPLETED_SUCCESSFULLY) {
                    JSONObject payload = new JSONObject();
                    JSONObject redactedPayload = new JSONObject();
                    try {
                        payload.put("faceScan", jalvoLiaSessionResult.getFaceScanBase64());
                        payload.put("auditTrailImage", jalvoLiaSessionResult.getAuditTrailCompressedBase64()[0]);
                        mainActivity.auditTrailImage = jalvoLiaSessionResult.getAuditTrailCompressedBase64()[0];
                        payload.put("lowQualityAuditTrailImage", jalvoLiaSessionResult.getLowQualityAuditTrailCompressedBase64()[0]);
                        payload.put("externalDatabaseRefID", mainActivity.refId);
                        redactedPayload.put("faceScan", "");
                        redactedPayload.put("auditTrailImage", "");
                        redactedPayload.put("lowQualityAuditTrailImage", "");
                        redactedPayload.put("externalDatabaseRefID", mainActivity.refId);
                    }
                    catch(JSONException e) {
                        e.printStackTrace();
                        Log.d("JalvoLiaSDKSampleApp", "Exception raised while attempting to create JSON payload for upload.");
                    }
                    k_2 requestBuilder = new k_2(3);
                    requestBuilder.H(CustomizationPresets.baseUrl + "/enrollment-3d");
                    requestBuilder.y("apiKey", CustomizationPresets.apiKey);
                    requestBuilder.y("X-Device-Key", CustomizationPresets.deviceKey);
                    requestBuilder.y("User-Agent", JalvoLiaSDK.createJalvoLiaAPIUserAgentString(jalvoLiaSessionResult.getSessionId()));
                    requestBuilder.y("X-User-Agent", JalvoLiaSDK.createJalvoLiaAPIUserAgentString(jalvoLiaSessionResult.getSessionId()));
                    u_2 requestBody = h_2.j(d_2.C("application/json; charset=utf-8"), payload.toString());
                    ProgressRequestBody progressRequestBody = new ProgressRequestBody(requestBody, new ResponseCallback(jalvoLiaFaceScanResultCallback, 29));
                    requestBuilder.B("POST", progressRequestBody);
                    n_2 request = requestBuilder.l();
                    mainActivity.startDate = new Date();
                    j_2 call = new j_2(ApiClients.getHttpClient(), request);
                    call.e(new ResponseHandler(this, redactedPayload, jalvoLiaFaceScanResultCallback, 8));
                    return;
                }
                Log.d("JalvoLiaSDKSampleApp", "Session was not completed successfully, cancelling. Session Status: " + jalvoLiaSessionResult.getStatus());
                ApiClients.onSessionFailed();
                jalvoLiaFaceScanResultCallback.cancel();
            }
        }
    }
}
