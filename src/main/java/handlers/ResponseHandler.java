/*
 * Acts as the OkHttp callback for upload answers. It stamps endDate on the activity and parses the
 * body as JSON. On success it records the ID-match data, marks the processor ready and passes
 * scanResultBlob to the SDK callback, whose type depends on the kind. Every other outcome, whether
 * a false success flag, bad JSON or a network failure, stores an error message and cancels that
 * same callback.
 */
package handlers;

import app.jalvolia.JalvoLiaProcessor;

import com.jalvolia.sdk.JalvoLiaFaceScanResultCallback;
import com.jalvolia.sdk.JalvoLiaIDScanResultCallback;
import com.orange.orangemoney_customer.MainActivity;

import java.io.IOException;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the server's answer to an upload: kind 7 an enrollment, 8 the face scan of an ID match,
 * 9 its ID scan. A successful answer moves the SDK on with the server's blob; anything else
 * leaves its reason in errorMessage and cancels the SDK callback.
 */
public final class ResponseHandler implements Callback {
    public final JalvoLiaProcessor processor;
    public final Object callback;
    public final int kind;

    /**
     * redactedPayload is accepted here but not kept.
     */
    public ResponseHandler(JalvoLiaProcessor processor, JSONObject redactedPayload, Object callback, int kind) {
        this.processor = processor;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        MainActivity activity = processor.activity;
        // Stamped before parsing, so any answer that arrives records its time, failed or not;
        // onFailure does not stamp it.
        activity.endDate = new Date();
        try {
            JSONObject answer = new JSONObject(response.body().string());
            // optBoolean gives false for a missing key, so an answer without success is handled as
            // a failure.
            if (answer.optBoolean("success")) {
                // getInt and getJSONObject throw when the key is missing, which leads to cancel.
                if (kind == 9) {
                    activity.matchLevel = answer.getInt("matchLevel");
                    activity.documentData = answer.getJSONObject("documentData");
                }
                // An enrollment ends with its face scan, an ID match with its ID scan.
                if (kind != 8) {
                    processor.ready = true;
                }
                // Read before proceed, so a missing blob cancels the callback instead of
                // proceeding.
                String blob = answer.getString("scanResultBlob");
                if (kind == 9) {
                    ((JalvoLiaIDScanResultCallback) callback).proceed(blob);
                } else {
                    ((JalvoLiaFaceScanResultCallback) callback).proceed(blob);
                }
                // Returns so that the success path never reaches cancel.
                return;
            }
            // optString does not throw on a missing key, so this line always leads on to cancel.
            activity.errorMessage = answer.optString("errorMessage");
        } catch (JSONException e) {
            activity.errorMessage = e.getMessage();
        }
        cancel();
    }

    @Override
    public void onFailure(Call call, IOException e) {
        processor.activity.errorMessage = e.getMessage();
        cancel();
    }

    private void cancel() {
        // Kind 9 uses the ID-scan callback type; kinds 7 and 8, and any other kind, use the
        // face-scan type.
        if (kind == 9) {
            ((JalvoLiaIDScanResultCallback) callback).cancel();
        } else {
            ((JalvoLiaFaceScanResultCallback) callback).cancel();
        }
    }
}
