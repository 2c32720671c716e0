/*
 * Answers calls from the messaging channel, with the mode chosen at construction deciding which
 * calls are served. Mode 0 handles SDK initialization, the user-agent string and the start of the
 * idMatch and enrollment flows, storing the call's result and arguments on the shared activity.
 * Mode 1 runs a device root check and replies with four string pieces joined together, and any
 * other mode toggles the secure-window flag. Replies for mode 0 may be deferred, and resultPending
 * on the activity marks that the stored result has not been answered yet.
 */
package app.evrizo;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.WindowManager;

import app.jalvolia.CustomizationPresets;
import app.jalvolia.JalvoLiaProcessor;

import com.jalvolia.sdk.JalvoLiaSDK;
import com.orange.orangemoney_customer.MainActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.nio.channels.spi.AbstractInterruptibleChannel;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import util.StringHelper;

import messaging.ChannelCall;
import messaging.ChannelCallHandler;
import messaging.ChannelResult;

public final class JalvoLiaMethodHandler implements ChannelCallHandler {
    /**
     * Selects the branch in onMethodCall and the processor variant in startSession. Values other
     * than 0 and 1, including 3 and 4, fall into the default branch of onMethodCall.
     */
    public final int mode;
    public final MainActivity activity;

    public JalvoLiaMethodHandler(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * Discards the previous session and ID-scan results and replaces the activity's session with a
     * new processor for sessionToken. Mode 3, which the enrollment branch gives its handler,
     * passes 0 as the processor's second argument. Any other mode, including the 4 used by
     * idMatch, passes 1.
     */
    public void startSession(String sessionToken) {
        switch (mode) {
            case 3: {
                activity.sessionResult = null;
                activity.idScanResult = null;
                activity.jalvoLiaSession = new JalvoLiaProcessor(activity, 0, sessionToken);
                break;
            }
            default: {
                activity.sessionResult = null;
                activity.idScanResult = null;
                activity.jalvoLiaSession = new JalvoLiaProcessor(activity, 1, sessionToken);
                break;
            }
        }
    }

    @Override
    public void onMethodCall(ChannelCall methodCall, ChannelResult result) {
        switch (mode) {
            case 0: {
                // The result is stored and resultPending is set so that a later reply, such as the
                // one from JalvoLiaInitCallback, can still reach this call. Branches that reply at
                // once clear the flag first.
                activity.resultChannel = result;
                activity.resultPending = true;
                activity.scanType = methodCall.methodName;
                // Initialization runs only once per activity. After jalvoLiaInitialized is set,
                // later calls get true straight away without calling the SDK again.
                if (activity.scanType.equals("initializeJalvoLia")) {
                    if (!activity.jalvoLiaInitialized) {
                        activity.deviceKeyIdentifier = methodCall.getArgument("deviceKeyIdentifier");
                        activity.baseUrl = methodCall.getArgument("baseURL");
                        activity.productionKey = methodCall.getArgument("productionKey");
                        activity.publicFaceScanEncryptionKey = methodCall.getArgument("publicFaceScanEncryptionKey");
                        // The API key is kept only in CustomizationPresets, not on the activity.
                        final String apiKey = methodCall.getArgument("apiKey");
                        CustomizationPresets.deviceKey = activity.deviceKeyIdentifier;
                        CustomizationPresets.baseUrl = activity.baseUrl;
                        CustomizationPresets.productionKey = activity.productionKey;
                        CustomizationPresets.apiKey = apiKey;
                        CustomizationPresets.publicFaceScanEncryptionKey = activity.publicFaceScanEncryptionKey;
                        // No reply is sent here. JalvoLiaInitCallback sends it when the SDK reports
                        // completion.
                        JalvoLiaSDK.initializeInProductionMode(activity,
                                CustomizationPresets.productionKey,
                                CustomizationPresets.deviceKey,
                                CustomizationPresets.publicFaceScanEncryptionKey,
                                new JalvoLiaInitCallback(activity));
                    } else {
                        activity.resultPending = false;
                        final Map<String, Object> map = new HashMap<>();
                        map.put("hasInitializedJalvoLia", true);
                        activity.resultChannel.success(map);
                    }
                } else if (methodCall.methodName.equals("GetJalvoLiaString")) {
                    // This reply needs nothing from later work, so the flag is cleared and the
                    // answer sent at once. The SDK is given an empty string.
                    activity.resultPending = false;
                    final Map<String, Object> map = new HashMap<>();
                    map.put("JalvoLiaString", JalvoLiaSDK.createJalvoLiaAPIUserAgentString(""));
                    activity.resultChannel.success(map);
                } else if (methodCall.methodName.equals("idMatch")) {
                    // idMatch and enrollment read the same arguments and differ only in the
                    // handler mode passed to fetchSessionToken, 4 here and 3 below. Neither sends
                    // a reply here, so resultPending stays true from above.
                    activity.resetState();
                    final String refId = methodCall.getArgument("refId");
                    final String sessionTokenValue = methodCall.getArgument("currentSessionToken");
                    activity.language = methodCall.getArgument("lang");
                    activity.buildDynamicStrings();
                    activity.currentSessionToken = sessionTokenValue;
                    activity.documentTypeString = methodCall.getArgument("documentTypeString");
                    activity.nationalityCodeString = methodCall.getArgument("nationalityCodeString");
                    activity.loggingUrl = methodCall.getArgument("loggingUrl");
                    activity.refId = refId;
                    MainActivity.fetchSessionToken(new JalvoLiaMethodHandler(activity, 4), activity.currentSessionToken);
                } else if (methodCall.methodName.equals("enrollment")) {
                    activity.resetState();
                    final String refId = methodCall.getArgument("refId");
                    final String sessionTokenValue = methodCall.getArgument("currentSessionToken");
                    activity.language = methodCall.getArgument("lang");
                    activity.buildDynamicStrings();
                    activity.currentSessionToken = sessionTokenValue;
                    activity.documentTypeString = methodCall.getArgument("documentTypeString");
                    activity.nationalityCodeString = methodCall.getArgument("nationalityCodeString");
                    activity.loggingUrl = methodCall.getArgument("loggingUrl");
                    activity.refId = refId;
                    MainActivity.fetchSessionToken(new JalvoLiaMethodHandler(activity, 3), activity.currentSessionToken);
                } else {
                    // Unknown names clear the flag before answering, so no deferred reply is
                    // expected for them.
                    activity.resultPending = false;
                    result.notImplemented();
                }
                break;
            }
            case 1: {
                if (methodCall.methodName.equals("isDeviceRooted")) {
                    // The code uses item as the tag to look for, items1 as file paths, items2 as
                    // commands, items3 as at least eight reply pieces and items4 as package names.
                    String buildTag = methodCall.getArgument("item");
                    List<String> paths = methodCall.getArgument("items1");
                    List<String> commands = methodCall.getArgument("items2");
                    List<String> parts = methodCall.getArgument("items3");
                    List<String> packages = methodCall.getArgument("items4");

                    // Build tags check, both sides transformed with the same random key
                    int tagsKey = new SecureRandom().nextInt(19) + 3;
                    String buildTags = Build.TAGS;
                    String transformedTags = "";
                    boolean tagsFound = false;
                    // When Build.TAGS is empty, transformedTags stays empty and this check is false
                    // without any transform.
                    if (!buildTags.isEmpty()) {
                        transformedTags = StringHelper.transform(tagsKey, buildTags);
                    }
                    if (!transformedTags.isEmpty()) {
                        if (transformedTags.contains(StringHelper.transform(tagsKey, buildTag))) {
                            tagsFound = true;
                        }
                    }
                    // Each check picks one piece from parts: index 0 when a tag matched and 3 when
                    // not. The path, command and package checks use 1/4, 2/5 and 6/7 in the same
                    // way.
                    String tagsPart = tagsFound ? parts.get(0) : parts.get(3);

                    // A path counts as present if it exists or can be opened for reading
                    boolean fileFound = false;
                    for (String path : paths) {
                        // Three probes are tried in turn. Later probes can only set exists to
                        // true, so a path that fails one probe can still count through another.
                        boolean exists = new File(path).exists();
                        try {
                            // FileNotFoundException is an IOException, so a missing or unreadable
                            // path just leaves exists unchanged.
                            new FileInputStream(path).close();
                            exists = true;
                        } catch (IOException ignored) {
                        }
                        try {
                            try (RandomAccessFile file = new RandomAccessFile(path, "r")) {
                                AbstractInterruptibleChannel fileChannel = file.getChannel();
                                if (fileChannel != null) {
                                    fileChannel.close();
                                }
                            }
                            exists = true;
                        } catch (IOException ignored) {
                        }
                        if (exists) {
                            fileFound = true;
                            // The loop stops at the first present path. An empty paths list gives
                            // the not-found piece.
                            break;
                        }
                    }
                    String pathsPart = fileFound ? parts.get(1) : parts.get(4);

                    // Only the first three commands are run; any output line counts as a hit
                    List<String> execList = new ArrayList<>();
                    // With fewer than three commands, get throws IndexOutOfBoundsException, which
                    // nothing in this method catches.
                    execList.add(commands.get(0));
                    execList.add(commands.get(1));
                    execList.add(commands.get(2));
                    boolean commandFound = false;
                    for (String command : execList) {
                        try {
                            // exec splits the command string on whitespace. A failure to start,
                            // such as a command that is not found, is swallowed by the catch
                            // below, and the next command is tried.
                            Process process = Runtime.getRuntime().exec(command);
                            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                                // Only the first line of standard output is read. A command that
                                // prints nothing, or prints only to standard error, does not
                                // count.
                                if (reader.readLine() != null) {
                                    commandFound = true;
                                    break;
                                }
                            } finally {
                                // Runs in finally even when the break above leaves the loop, so
                                // each started process is destroyed whether or not it printed
                                // anything.
                                process.destroy();
                            }
                        } catch (Exception ignored) {
                        }
                    }
                    String commandsPart = commandFound ? parts.get(2) : parts.get(5);

                    PackageManager packageManager = activity.getPackageManager();
                    // This key is drawn separately from tagsKey. Both sides of each comparison below
                    // use it, so matches do not depend on its value.
                    int packagesKey = new SecureRandom().nextInt(19) + 3;
                    // Fetched once up front, so each entry of packages can be compared with every
                    // installed name without querying again.
                    List<PackageInfo> installedPackages = packageManager.getInstalledPackages(0);
                    boolean packageFound = false;
                    for (String pack : packages) {
                        try {
                            // A direct lookup by exact name is tried first. NameNotFoundException
                            // means no package has that name, and control falls through to the
                            // search over installed names.
                            PackageInfo packageInfo = packageManager.getPackageInfo(pack, 0);
                            if (packageInfo != null) {
                                packageFound = true;
                                break;
                            }
                        } catch (PackageManager.NameNotFoundException ignored) {
                        }
                        // The installed names are searched for one whose transformed form contains
                        // the transformed entry. The entry is transformed again on each pass with
                        // the same key.
                        for (PackageInfo packageInfo : installedPackages) {
                            String transformedName = StringHelper.transform(packagesKey, packageInfo.packageName);
                            String transformedPackage = StringHelper.transform(packagesKey, pack);
                            if (transformedName.contains(transformedPackage)) {
                                packageFound = true;
                                break;
                            }
                        }
                        // Stops at the first entry matched by either search. An empty packages
                        // list gives the not-found piece.
                        if (packageFound) {
                            break;
                        }
                    }
                    String packagesPart = packageFound ? parts.get(6) : parts.get(7);

                    // The reply is the four chosen pieces joined in tag, path, command, package
                    // order, with no separator.
                    String finalResult = tagsPart + pathsPart + commandsPart + packagesPart;
                    // Mode 1 answers through the result it was given and never touches
                    // resultPending or resultChannel.
                    result.success(finalResult);
                } else {
                    result.notImplemented();
                }
                break;
            }
            default: {
                if (methodCall.methodName.equals("setScreenshotFlag")) {
                    // value is unboxed to a boolean, so a null argument throws
                    // NullPointerException here.
                    boolean value = methodCall.getArgument("value");
                    if (value) {
                        // FLAG_SECURE blocks screenshots and keeps the window's content off
                        // non-secure displays. Clearing it lifts that.
                        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
                    } else {
                        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
                    }
                    // The reply is true after either change.
                    result.success(true);
                } else {
                    result.notImplemented();
                }
                break;
            }
        }
    }
}
