/*
 * Holds one HTTP client for the whole process, made when the class loads. onSessionFailed cancels
 * every call on its dispatcher, including calls that are unrelated to the failed session.
 */
package app.jalvolia;

import K8.s_2;

/**
 * Holds the one HTTP client that every JalvoLia request goes through.
 */
public final class ApiClients {
    private static final s_2 httpClient = new s_2();

    public static s_2 getHttpClient() {
        return httpClient;
    }

    /**
     * A failed session wants none of its uploads, so calls still queued or running are cancelled.
     */
    public static void onSessionFailed() {
        httpClient.a.dispatcher().cancelAll();
    }
}
