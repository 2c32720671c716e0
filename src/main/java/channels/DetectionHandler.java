/*
 * Serves two method channels from one class, with the mode chosen at construction deciding which
 * single method it accepts. The checks themselves are static. isEmulator compares build properties
 * with values emulator images use, and isFridaDetected looks for files, memory-map entries and
 * thread names. Both return false when nothing matches, and read errors count as no match.
 */
package channels;

import android.os.Build;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import messaging.ChannelCall;
import messaging.ChannelCallHandler;
import messaging.ChannelResult;

/**
 * Answers the emulator channel (mode 0, "isEmulator") or the frida channel (mode 1,
 * "isFridaDetected"); any other method is not implemented.
 */
public final class DetectionHandler implements ChannelCallHandler {
    public final int mode;

    public DetectionHandler(int mode) {
        this.mode = mode;
    }

    @Override
    public void onMethodCall(ChannelCall methodCall, ChannelResult result) {
        // A call is answered only when both the mode and the name match; for example,
        // isFridaDetected sent to a mode-0 handler gets notImplemented.
        if (mode == 0 && methodCall.methodName.equals("isEmulator")) {
            // The check runs on the thread that delivered the call, and the reply comes after it
            // finishes.
            result.success(isEmulator());
        } else if (mode == 1 && methodCall.methodName.equals("isFridaDetected")) {
            result.success(isFridaDetected());
        } else {
            result.notImplemented();
        }
    }

    /**
     * Emulator images name themselves in their build fingerprint, model, maker, hardware or product.
     */
    public static boolean isEmulator() {
        // Any one match is enough, so a real device whose properties contain these strings also
        // reports true.
        return Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("emulator")
                || Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for")
                || Build.MANUFACTURER.contains("Genymotion") || Build.HARDWARE.equals("goldfish")
                || Build.HARDWARE.equals("ranchu") || Build.PRODUCT.startsWith("sdk_");
    }

    /**
     * Frida leaves its server binary on the device, its agent library in this process's memory map,
     * and its own threads in this process.
     */
    public static boolean isFridaDetected() {
        // The memory map is scanned line by line for the substring, so any mapped path that
        // contains it counts.
        if (new File("/data/local/tmp/frida-server").exists() || new File("/data/local/tmp/re.frida.server").exists()
                || contains(new File("/proc/self/maps"), "frida")) {
            return true;
        }
        // listFiles returns null when the directory cannot be listed; that case is treated as
        // having no threads.
        File[] tasks = new File("/proc/self/task").listFiles();
        for (File task : tasks == null ? new File[0] : tasks) {
            // Each thread's comm file holds its name, and either name anywhere in that file
            // counts.
            if (contains(new File(task, "comm"), "gum-js-loop", "gmain")) {
                return true;
            }
        }
        return false;
    }

    /**
     * A missing or unreadable file gives false rather than an error, and try-with-resources closes
     * the reader even when a line matches early.
     */
    private static boolean contains(File file, String... traces) {
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                for (String trace : traces) {
                    if (line.contains(trace)) {
                        return true;
                    }
                }
            }
        } catch (IOException ignored) {
        }
        return false;
    }
}
