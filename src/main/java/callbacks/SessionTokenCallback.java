/*
 * Acts as the OkHttp callback for the session-token request. The response body is parsed as JSON
 * and its sessionToken is passed to the handler's startSession, while any JSON problem or network
 * failure is written to the activity's errorMessage.
 */
package callbacks;

import app.evrizo.JalvoLiaMethodHandler;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the token that /session-token answers and starts the session with it. A failed fetch
 * only leaves its reason in the activity's errorMessage.
 */
public final class SessionTokenCallback implements Callback {
    public final JalvoLiaMethodHandler handler;

    public SessionTokenCallback(JalvoLiaMethodHandler handler, int kind) {
        this.handler = handler;
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        try {
            // The HTTP status is not checked, so an error body without sessionToken ends up in the
            // JSONException branch.
            handler.startSession(new JSONObject(response.body().string()).getString("sessionToken"));
        } catch (JSONException e) {
            // Nothing else is done with the failure here: no retry and no reply.
            handler.activity.errorMessage = e.getMessage();
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        handler.activity.errorMessage = e.getMessage();
    }
}
