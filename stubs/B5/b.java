// Stands in for Play services' ProviderInstaller.installIfNeededAsync task: this JVM's security provider needs no update, so it reports it installed.
package B5;

import android.content.Context;
import android.os.AsyncTask;

public class b extends AsyncTask<Void, Void, Void> {
    public static b last;

    public final Listener listener;

    public interface Listener {
        void onProviderInstalled();
    }

    public b(Context context, Listener listener) {
        this.listener = listener;
        last = this;
    }

    @Override
    protected Void doInBackground(Void... params) {
        return null;
    }

    /**
     * Always reports success; Play services may call onProviderInstallFailed instead.
     */
    @Override
    protected void onPostExecute(Void result) {
        listener.onProviderInstalled();
    }
}
