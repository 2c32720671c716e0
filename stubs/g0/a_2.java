// Stands in for CameraX's audio Api29Impl (R8 name): registers (d) and unregisters (e) an AudioRecord's recording callback.
package g0;

import android.media.AudioManager;
import android.media.AudioRecord;
import java.util.concurrent.Executor;

public class a_2 {
    public static void d(AudioRecord record, Executor executor, AudioManager.AudioRecordingCallback callback) {
        record.registerAudioRecordingCallback(executor, callback);
    }

    public static void e(AudioRecord record, AudioManager.AudioRecordingCallback callback) {
        record.unregisterAudioRecordingCallback(callback);
    }
}
