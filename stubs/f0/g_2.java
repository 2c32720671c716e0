// Stands in for AudioStreamImpl's AudioRecordingCallback (R8 name): tells the stream's callback when its recording is silenced.
package f0;

import android.media.AudioManager;
import android.media.AudioRecordingConfiguration;
import java.util.List;

public class g_2 extends AudioManager.AudioRecordingCallback {
    private final h_2 stream;

    public g_2(h_2 stream) {
        this.stream = stream;
    }

    @Override
    public void onRecordingConfigChanged(List<AudioRecordingConfiguration> configs) {
        for (AudioRecordingConfiguration config : configs) {
            if (config.getClientAudioSessionId() == stream.a.getAudioSessionId()) {
                boolean silenced = config.isClientSilenced();
                stream.i.execute(() -> stream.h.onSilenceStateChanged(silenced));
            }
        }
    }
}
