package android.support.v4.media.session;

/**
 * A face-scan session as the activity sees it once the session has returned.
 */
public abstract class b {
    /**
     * Whether the session succeeded.
     */
    public abstract boolean k();
}
