/*
 * Hosts the Flutter engine for the app, wires named channels to native handlers, and holds the
 * state of a JalvoLia face and ID scan in public fields that those handlers read and set. The
 * jalvolia, root and screenshot handlers get this activity, while the emulator and frida handlers
 * do not. Before a scan result arrives, resultChannel must be set and resultPending must be true.
 * onActivityResult then packs the ID images, face audit trail and document data into a map, or an
 * error, and replies through resultChannel. fetchSessionToken starts a session either with a given
 * token or with one fetched from the backend. buildDynamicStrings hands the SDK English or Arabic
 * screen text, chosen by language.
 */
package com.orange.orangemoney_customer;

import A8.g_2;

import C4.k_2;

import J4.n_2;

import K8.s_2;

import O8.j_2;

import app.jalvolia.ApiClients;

import app.jalvolia.CustomizationPresets;

import channels.DetectionHandler;

import app.evrizo.JalvoLiaMethodHandler;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.media.session.b;
import android.view.WindowManager;

import com.jalvolia.sdk.JalvoLiaIDScanResult;
import com.jalvolia.sdk.JalvoLiaSDK;
import com.jalvolia.sdk.JalvoLiaSessionResult;
import com.google.android.gms.internal.measurement.c0_2;
import com.google.android.gms.internal.measurement.o0_2;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Date;
import java.util.HashMap;

import l7.l;
import l7.m_2;

import m7.c_2;

import org.json.JSONObject;

import listeners.InitCallback;

import u7.h_2;

import callbacks.SessionTokenCallback;

import v7.r_2;

/**
 * All scan state is public and mutable so that handler classes in other packages can read and
 * write it directly; nothing here synchronizes access to it.
 */
public class MainActivity extends m_2 {

  /**
   * Reply target for the scan outcome; onActivityResult calls success or error on it without a
   * null check, so it must be assigned before resultPending is set to true.
   */
  public h_2 resultChannel;

  /**
   * Sent as the message of every error reply from onActivityResult, whether the session is missing
   * or unsuccessful; empty unless a handler fills it in.
   */
  public String errorMessage = "";
  /**
   * Only the exact value "idScan" matters here: it stops onActivityResult from adding the faceMap
   * entry, and every other value lets faceMap through.
   */
  public String scanType = "";
  /**
   * Cleared to "" by onActivityResult whenever the session is missing or jalvoLiaSession.k() is
   * false, so it survives only a successful reply.
   */
  public String refId = "";
  /**
   * Read by localize: "en" selects English, and any other value, for example "fr", selects the
   * Arabic text.
   */
  public String language = "en";
  public String deviceKeyIdentifier;

  /**
   * Marks the next onActivityResult as belonging to the scan; it is cleared at the start of
   * handling, so only one result is consumed per arming.
   */
  public boolean resultPending = false;
  public boolean jalvoLiaInitialized = false;

  /**
   * When this is still null at result time, the reply is an error instead of a map.
   */
  public b jalvoLiaSession;
  public JalvoLiaSessionResult sessionResult;
  public JalvoLiaIDScanResult idScanResult;
  /**
   * Sent to Flutter as its JSON text under "docData", and only when it is non-null.
   */
  public JSONObject documentData;

  /**
   * Reported with the ID scan result; stays 0 unless set elsewhere, and resetState leaves it
   * unchanged.
   */
  public int matchLevel = 0;
  public String currentSessionToken = "";
  public String documentTypeString = "";
  public String nationalityCodeString = "";
  public String loggingUrl = "";
  /**
   * Both dates are set to the construction time and set again by resetState, so their difference
   * is zero until one of them is updated.
   */
  public Date startDate = new Date(System.currentTimeMillis());
  public Date endDate = new Date(System.currentTimeMillis());
  public String auditTrailImage = "";
  public String idFrontImage = "";
  public String idBackImage = "";
  public boolean flagC = false;

  public String publicFaceScanEncryptionKey;
  public String baseUrl;
  public String productionKey;

  /**
   * The flag belongs to this instance, so a recreated activity preloads the SDK once more.
   */
  public boolean sdkPreloaded = false;
  public JSONObject auditData;

  // Registers the plugins and the app's method channels on the engine.
  @Override
  public final void a(c_2 flutterEngine) {
    l delegate = this.a_4;
    if (
      delegate == null || !delegate.d.f
    ) {
      g_2.j(flutterEngine);
    }
    // FLAG_SECURE makes Android block screenshots and screen recording of this window. It is added
    // before any channel handler can run.
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    // Channel names must match the Dart side character for character. The same handler class
    // serves the jalvolia, root and screenshot channels, and its second argument selects which of
    // them it answers.
    new r_2(
      flutterEngine.c.f,
      "com.orangemoney_customer/jalvolia"
    )
      .c(new JalvoLiaMethodHandler(this,0));
    new r_2(
      flutterEngine.c.f,
      "com.orangemoney_customer/root"
    )
      .c(new JalvoLiaMethodHandler(this,1));
    // Unlike the handlers registered above, the detection handlers are built without a reference
    // to this activity, so they cannot reach its fields through the constructor.
    new r_2(
            flutterEngine.c.f,
            "com.orangemoney_customer/emulator"
    )
            .c(new DetectionHandler(0));
    new r_2(
            flutterEngine.c.f,
            "com.orangemoney_customer/frida"
    )
            .c(new DetectionHandler(1));
    new r_2(
            flutterEngine.c.f,
            "com.orangemoney_customer/screenshot"
    )
            .c(new JalvoLiaMethodHandler(this,2));
  }

  /**
   * Returns the Arabic text for any language other than exactly "en"; a null language would throw
   * NullPointerException on equals.
   */
  public final String localize(String english, String arabic) {
    return language.equals("en") ? english : arabic;
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only an armed result is handled here. Its requestCode and resultCode are ignored, and every
    // other result goes to the superclass.
    if (resultPending) {
      this.resultPending = false;

      if (this.jalvoLiaSession == null) {
        resultChannel.error("", errorMessage,"");
      }else{
        // The reply is a success only when k() returns true; an empty map is still sent as a
        // success if there is no ID scan, no session result and no document data.
        if (jalvoLiaSession.k()) {
          HashMap<String, Object> map = new HashMap<>();
          if (idScanResult != null) {
            map.put("idScan", idScanResult.getIDScanBase64());
            // matchLevel goes into the map only together with the ID scan data, so a face-only
            // success omits it.
            map.put("matchLevel", matchLevel);
            map.put(
                    "idFrontScan", idScanResult.getFrontImagesCompressedBase64().toArray()[0]
            );
            // A null list of back images leaves out "idBackScan" entirely, while an empty list
            // sends "" for it; for example, a single-sided ID with an empty list yields idBackScan
            // = "".
            if (idScanResult.getBackImagesCompressedBase64() != null) {
              map.put(
                      "idBackScan",
                      idScanResult.getBackImagesCompressedBase64().toArray().length == 0
                              ? ""
                              : idScanResult.getBackImagesCompressedBase64().toArray()[0]
              );
            }
          }
          // faceMap is added when scanType is anything other than "idScan" and sessionResult
          // exists; a null audit trail array is sent as "", otherwise only its first element is
          // sent.
          if(!scanType.equals("idScan")){
            if ( sessionResult != null){
              map.put(
                      "faceMap",
                      sessionResult.getAuditTrailCompressedBase64() == null
                              ? ""
                              : sessionResult.getAuditTrailCompressedBase64()[0]
              );
            }
          }
          if (this.documentData != null) {
            map.put("docData", this.documentData.toString());
          }

          // The map mixes String and Integer values (matchLevel), which the Flutter side receives
          // as one map.
          resultChannel.success(map);
        } else {
          resultChannel.error("", errorMessage,"");
        }

        // After any non-success reply, refId is reset to "".
        if (!jalvoLiaSession.k()) {
          refId = "";
        }
      }
    } else {
      // Results that were not armed go to the default activity handling, so other activity results
      // still work.
      super.onActivityResult(requestCode, resultCode, data);
    }
  }

  /**
   * Static so that handlers can call it without an activity. sessionToken must be non-null,
   * because isEmpty on null throws NullPointerException.
   */
  public static void fetchSessionToken(
    JalvoLiaMethodHandler jalvoLiaMethodHandler,
    String sessionToken
  ) {
    // A token the caller already has skips the network: startSession runs at once on the calling
    // thread.
    if(!sessionToken.isEmpty()){
      jalvoLiaMethodHandler.startSession(sessionToken);
    }else{
      // With an empty token, a request is built with the CustomizationPresets API key and device
      // key, both user-agent strings made by the SDK, the URL baseUrl + "/session-token" and the
      // method "GET" with no body.
      k_2 requestBuilder = new k_2(3);
      requestBuilder.y("apiKey", CustomizationPresets.apiKey);
      requestBuilder.y("User-Agent", JalvoLiaSDK.createJalvoLiaAPIUserAgentString(""));
      requestBuilder.y("X-User-Agent", JalvoLiaSDK.createJalvoLiaAPIUserAgentString(""));
      requestBuilder.y("X-Device-Key", CustomizationPresets.deviceKey);
      requestBuilder.H(CustomizationPresets.baseUrl + "/session-token");
      requestBuilder.B("GET", null);
      n_2 request = requestBuilder.l();
      s_2 httpClient = ApiClients.getHttpClient();
      // The request is sent through the shared client from ApiClients, and the same handler is
      // passed to SessionTokenCallback; the reply arrives later, so this method returns before any
      // session starts.
      new j_2(httpClient, request)
              .e(new SessionTokenCallback(jalvoLiaMethodHandler, 6));
    }
  }

  /**
   * Only the per-scan fields are cleared. matchLevel, currentSessionToken, loggingUrl, scanType, deviceKeyIdentifier and the
   * results are kept.
   */
  public final void resetState() {
    // Resets each per-scan text field to "" and auditData to null, so leftovers from an earlier
    // scan cannot mix into the next one.
    nationalityCodeString = "";
    documentTypeString = "";
    // Both timestamps are set to the moment of the reset, which makes the earlier scan's timing
    // unusable.
    startDate = new Date(System.currentTimeMillis());
    endDate = new Date(System.currentTimeMillis());
    idBackImage = "";
    idFrontImage = "";
    auditTrailImage = "";
    auditData = null;
    flagC = false;
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    R4.g_2.i(this);
    // The analytics instance is fetched here in onCreate, so it is configured before the
    // initialisation task starts.
    FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this);
    o0_2 measurement = analytics.a;
    measurement.b(new c0_2(measurement, Boolean.TRUE, 0));

    // Starts the asynchronous initialisation task, which has to be launched from the UI thread.
    InitCallback callback = new InitCallback(23);
    // onCreate normally runs on the main thread, so this check passes during the usual lifecycle
    // and throws IllegalStateException only if onCreate is called directly from another thread.
    if (Looper.getMainLooper() != Looper.myLooper()) {
      throw new IllegalStateException("Must be called on the UI thread");
    }
    new B5.b(this, callback).execute(new Void[0]);
  }

  @Override
  public final void onResume() {
    super.onResume();

    // onResume runs on every return to the foreground, so without this flag the SDK would be
    // preloaded each time.
    if (!sdkPreloaded) {
      // Preload the JalvoLia SDK once
      JalvoLiaSDK.preload(this);
      sdkPreloaded = true;
    }
  }

  public final void buildDynamicStrings() {
    // Integer keys map to display text; every value goes through localize, so the whole table
    // follows the language current when this method is called.
    HashMap<Integer, String> dynamicStrings = new HashMap<>();
    // A later change to language does not update the SDK; buildDynamicStrings has to be called
    // again to resend the text.
    dynamicStrings.put(2131755008, localize("Cancel", "إلغاء"));
    dynamicStrings.put(2131755022, localize("Toggle Light", "تبديل الضوء"));
    dynamicStrings.put(2131755021, localize("Double tap anywhere on the screen for face alignment guidance.", "انقر مرتين في أي مكان على الشاشة لتوجيه محاذاة الوجه."));
    dynamicStrings.put(2131755019, localize("Face Too Close", "وجهك قريب أكثر من اللازم"));
    dynamicStrings.put(2131755020, localize("Face Too Far Away", "وجهك بعيد أكثر من اللازم"));
    dynamicStrings.put(2131755014, localize("Face Too Far Left", "وجهك ناحية اليسار أكثر من اللازم"));
    dynamicStrings.put(2131755015, localize("Face Too Far Right", "وجهك ناحية اليمين أكثر من اللازم"));
    dynamicStrings.put(2131755017, localize("Face Too Low", "وجهك منخفض أكثر من اللازم"));
    dynamicStrings.put(2131755016, localize("Face Too High", "وجهك مرتفع أكثر من اللازم"));
    dynamicStrings.put(2131755012, localize("Face Rotated Too Far Left", "تم تدوير وجهك ناحية اليسار أكثر من اللازم"));
    dynamicStrings.put(2131755013, localize("Face Rotated Too Far Right", "تم تدوير وجهك ناحية اليمين أكثر من اللازم"));
    dynamicStrings.put(2131755010, localize("Face Pointing Too Far Left", "وجهك يشير إلى اليسار أكثر من اللازم"));
    dynamicStrings.put(2131755011, localize("Face Pointing Too Far Right", "وجهك يشير إلى اليمين أكثر من اللازم"));
    dynamicStrings.put(2131755009, localize("Face Not On Camera or Too Far Away", "الوجه ليس على الكاميرا أو بعيدًا جدًا"));
    dynamicStrings.put(2131755018, localize("Hold Device At Eye Level", "أمسك الجهاز على مستوى العين"));
    dynamicStrings.put(2131755027, localize("OK", "أوافق"));
    dynamicStrings.put(2131755026, localize("I'M READY", "أوافق"));
    dynamicStrings.put(2131755033, localize("TRY AGAIN", "المحاولة مرة أخرى"));
    dynamicStrings.put(2131755025, localize("CONTINUE", "متابعة"));
    dynamicStrings.put(2131755032, localize("TAKE PHOTO", "التقاط صورة"));
    dynamicStrings.put(2131755028, localize("RETAKE", "إعادة"));
    dynamicStrings.put(2131755023, localize("ACCEPT", "أقبل"));
    dynamicStrings.put(2131755024, localize("CONFIRM INFO", "تأكيد المعلومات"));
    dynamicStrings.put(2131755029, localize("SCAN ePASSPORT", "امسح الجواز الإلكتروني"));
    dynamicStrings.put(2131755030, localize("SCAN ID CARD", "امسح بطاقة الهوية"));
    dynamicStrings.put(2131755031, localize("SKIP THIS STEP", "تخطي هذه الخطوة"));
    dynamicStrings.put(2131755035, localize("Enable Camera", "فعّل الكاميرا"));
    dynamicStrings.put(2131755038, localize("Please tap the button below to enable your selfie camera.", "يُرجى النقر على الزر أدناه لتمكين كاميرا الصور الذاتية الخاصة بك."));
    dynamicStrings.put(2131755037, localize("Your camera is disabled. Tap below to edit your settings.", "تم تعطيل الكاميرا الخاصة بك. انقر أدناه لتعديل الإعدادات الخاصة بك."));
    dynamicStrings.put(2131755034, localize("ENABLE CAMERA", "تفعيل الكاميرا"));
    dynamicStrings.put(2131755036, localize("LAUNCH SETTINGS", "تشغيل الإعدادات"));
    dynamicStrings.put(2131755039, localize("Center Your Face", "قم بتوسيط وجهك"));
    dynamicStrings.put(2131755040, localize("Frame Your Face", "ضع وجهك في الإطار"));
    dynamicStrings.put(2131755041, localize("Look Straight Ahead", "انظر إلى الأمام مباشرةً"));
    dynamicStrings.put(2131755042, localize("Hold Your Head Straight", "ارفع رأسك بشكل مستقيم"));
    dynamicStrings.put(2131755043, localize("Hold Steady", "أمسك بثبات"));
    dynamicStrings.put(2131755044, localize("Move Away", "تحرّك بعيدًا"));
    dynamicStrings.put(2131755045, localize("Move Closer", "اقترب أكثر"));
    dynamicStrings.put(2131755046, localize("Move Camera To Eye Level", "حرّك الكاميرا إلى مستوى العين"));
    dynamicStrings.put(2131755047, localize("Light Face More Evenly", "اجعل الضوء على وجهك بشكل متساوٍ أكثر"));
    dynamicStrings.put(2131755069, localize("Prepare to Scan\nYour ID Document", "استعد لمسح\nمستند الهوية التعريفية الخاص بك ضوئيًا"));
    dynamicStrings.put(2131755052, localize("Tap Screen To Focus", "انقر فوق الشاشة للتركيز"));
    dynamicStrings.put(2131755049, localize("Please Hold Steady", "من فضلك أمسك بثبات"));
    dynamicStrings.put(2131755051, localize("Show Front of ID", "أظهر وجه الهوية التعريفية"));
    dynamicStrings.put(2131755050, localize("Show Back of ID", "أظهر ظهر الهوية التعريفية"));
    dynamicStrings.put(2131755053, localize("Show Back of ID", "أظهر ظهر الهوية التعريفية"));
    dynamicStrings.put(2131755068, localize("Confirm Photo is Clear & Legible", "تأكّد من أن الصورة واضحة ومقروءة"));
    dynamicStrings.put(2131755067, localize("Confirm Photo is Clear & Legible", "تأكّد من أن الصورة واضحة ومقروءة"));
    dynamicStrings.put(2131755065, localize("Review & Confirm", "مراجعة وتأكيد"));
    dynamicStrings.put(2131755066, localize("Scroll Down", "مرر لأسفل"));
    dynamicStrings.put(2131755057, localize("Please Enable NFC\nIn Your Device Settings\nTo Continue", "يُرجى تفعيل NFC\n في إعدادات جهازك\n للمتابعة"));
    dynamicStrings.put(2131755060, localize("Get Ready to Scan\nYour ePassport Chip", "استعد لمسح\n شريحة جواز السفر الإلكتروني الخاص بك ضوئيًا"));
    dynamicStrings.put(2131755055, localize("Get Ready to Scan\nYour ID Card Chip", "استعد لمسح\n شريحة بطاقة الهوية التعريفية الخاصة بك ضوئيًا"));
    dynamicStrings.put(2131755063, localize("Hold Phone to Back\nCover of ePassport\nto Scan NFC Chip", "أمسك الهاتف ناحية الغلاف\nالخلفي لجواز السفر الإلكتروني\n لمسح شريحة NFC ضوئيًا"));
    dynamicStrings.put(2131755056, localize("Hold Phone to ID Card\nto Scan NFC Chip", "أمسك الهاتف ناحية بطاقة الهوية التعريفية\nلمسح شريحة NFC ضوئيًا"));
    dynamicStrings.put(2131755061, localize("Hold Steady,\nScanning NFC Chip", "أمسكه بثبات،\n جارٍ مسح شريحة NFC ضوئيًا"));
    dynamicStrings.put(2131755064, localize("Let's Try\nAnother Scan", "لنحاول\nمسح ضوئي آخر"));
    dynamicStrings.put(2131755059, localize("Document Scan\nComplete", "اكتمل\nمسح المستند ضوئيًا"));
    dynamicStrings.put(2131755058, localize("ePassport Chip\nUnreadable", "شريحة جواز السفر الإلكتروني\nغير قابلة للقراءة"));
    dynamicStrings.put(2131755054, localize("ID Card Chip\nUnreadable", "شريحة بطاقة الهوية التعريفية\n غير قابلة للقراءة"));
    dynamicStrings.put(2131755062, localize("NFC Scan\nSkipped", "تم تخطي مسح NFC ضوئيًا"));
    dynamicStrings.put(2131755048, localize("Additional Review\nRequired", "مطلوب\nمراجعة إضافية"));
    dynamicStrings.put(2131755070, localize("Securing Camera Feed", "تأمين بث الكاميرا"));
    dynamicStrings.put(2131755071, localize("Get Ready For", "استعد من أجل"));
    dynamicStrings.put(2131755072, localize("Your Video Selfie", "تصوير فيديو ذاتي"));
    dynamicStrings.put(2131755073, localize("Frame Your Face in the Oval,", "ضع وجهك في الشكل البيضاوي"));
    dynamicStrings.put(2131755074, localize("Press I'm Ready & Move Closer", "اضغط على أنا جاهز واقترب"));
    dynamicStrings.put(2131755078, localize("Frame Your Face In The Oval", "ضع وجهك في الشكل البيضاوي"));
    dynamicStrings.put(2131755083, localize("Look Straight Ahead", "انظر إلى الأمام مباشرةً"));
    // The countdown entries are three fixed strings with separate keys, one each for 3, 2 and 1,
    // not one formatted template.
    dynamicStrings.put(2131755081, localize("Hold Steady For: 3", "أمسك بثبات لمدة: 3"));
    dynamicStrings.put(2131755080, localize("Hold Steady For: 2", "أمسك بثبات لمدة: 2"));
    dynamicStrings.put(2131755079, localize("Hold Steady For: 1", "أمسك بثبات لمدة: 1"));
    dynamicStrings.put(2131755084, localize("Remove Dark Glasses", "قم بإزالة النظارات الداكنة"));
    dynamicStrings.put(2131755082, localize("Neutral Expression, No Smiling", "تعبير محايد، لا تبتسم"));
    dynamicStrings.put(2131755077, localize("Conditions Too Bright", "الظروف شديدة السطوع"));
    dynamicStrings.put(2131755076, localize("Brighten Your Environment", "قم بزيادة الضوء في محيطك"));
    dynamicStrings.put(2131755085, localize("Uploading\nEncrypted\n3D FaceScan", "تحميل \nمشفر\n لمسح ضوئي ثلاثي الأبعاد للوجه"));
    dynamicStrings.put(2131755105, localize("Success", "نجاح"));
    dynamicStrings.put(2131755103, localize("Uploading\nID Scan", "تحميل \n المسح الضوئي للهوية التعريفية"));
    dynamicStrings.put(2131755104, localize("Uploading\nEncrypted\nNFC Details", "تحميل \nمشفر\n لبيانات NFC"));
    dynamicStrings.put(2131755102, localize("ID Photo\nDid Not Match\nUser's Face", "صورة الهوية التعريفية\nلم تتطابق\nمع وجه المستخدم"));
    dynamicStrings.put(2131755096, localize("ID Scan Complete", "اكتمل مسح الهوية التعريفية"));
    dynamicStrings.put(2131755095, localize("Front of ID\nScanned", "تم مسح وجه الهوية التعريفية ضوئيًا"));
    dynamicStrings.put(2131755097, localize("Front of ID\nScanned", "تم مسح وجه الهوية التعريفية ضوئيًا"));
    dynamicStrings.put(2131755093, localize("ID Scan Complete", "اكتمل مسح الهوية التعريفية"));
    dynamicStrings.put(2131755094, localize("Back of ID\nScanned", "تم مسح ظهر الهوية التعريفية ضوئيًا"));
    dynamicStrings.put(2131755099, localize("Passport Scan Complete", "اكتمل مسح جواز السفر"));
    dynamicStrings.put(2131755100, localize("Passport Scanned", "تم مسح جواز السفر ضوئيًا"));
    dynamicStrings.put(2131755101, localize("Photo ID Scan\nComplete", "اكتمل مسح صورة الهوية التعريفية ضوئيًا"));
    dynamicStrings.put(2131755098, localize("ID Scan Complete", "اكتمل مسح الهوية التعريفية"));
    dynamicStrings.put(2131755092, localize("ID Photo Capture\nComplete", "اكتمل\nالتقاط صورة الهوية التعريفية"));
    dynamicStrings.put(2131755091, localize("ID Details\nUploaded", "تم تحميل تفاصيل الهوية التعريفية"));
    dynamicStrings.put(2131755087, localize("Face Didn't Match\nHighly Enough", "الوجه غير متطابق بدرجة كافية"));
    dynamicStrings.put(2131755088, localize("ID Document\nNot Fully Visible", "الهوية التعريفية غير مرئية بالكامل"));
    dynamicStrings.put(2131755090, localize("ID Text Not Legible", "نص الهوية التعريفية غير مقروء"));
    dynamicStrings.put(2131755089, localize("ID Type Not Supported\nPlease Use a Different ID", "نوع الهوية التعريفية غير معتمد\nيُرجى استخدام هوية تعريفية مختلفة"));
    dynamicStrings.put(2131755086, localize("Barcode Failed To Scan\nPlease Try Again", "فشل مسح الرمز الشريطي ضوئيًا\nيُرجى المحاولة مرة أخرى"));
    dynamicStrings.put(2131755106, localize("Let's Try That Again", "لنحاول ذلك مرة أخرى"));
    dynamicStrings.put(2131755111, localize("We Need a Clearer Video Selfie", "نحتاج إلى تصوير فيديو ذاتي أوضح"));
    dynamicStrings.put(2131755108, localize("Neutral Expression, No Smiling", "تعبير محايد، لا تبتسم"));
    dynamicStrings.put(2131755109, localize("Please Use Ideal Pose & Lighting", "استخدم الوضعية والإضاءة المثاليين"));
    dynamicStrings.put(2131755110, localize("Too Blurry, Clean Camera", "ضبابية للغاية، نظّف الكاميرا"));
    dynamicStrings.put(2131755112, localize("Your Selfie", "صورتك الذاتية"));
    dynamicStrings.put(2131755107, localize("Ideal Pose", "الوضعية المثالية"));
    // The finished map is handed to the SDK in one call, and only after every entry has been
    // added.
    JalvoLiaSDK.setDynamicStrings(dynamicStrings);
  }
}
