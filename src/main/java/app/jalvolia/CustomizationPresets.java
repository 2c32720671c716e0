/*
 * Builds a JalvoLia SDK customization with a white and orange color scheme and holds public static
 * configuration strings. The three customization fields are each filled by their own call to
 * createDefaultCustomization during class initialization. Each call constructs a new object, so
 * the three start with equal settings but are separate instances, and changing one leaves the
 * others untouched. Every field is public and non-final, so any caller can reassign it.
 */
package app.jalvolia;

import android.graphics.Color;

import com.jalvolia.sdk.JalvoLiaCancelButtonCustomization;
import com.jalvolia.sdk.JalvoLiaCustomization;
import com.jalvolia.sdk.JalvoLiaSecurityWatermarkImage;

/**
 * Being abstract with only static members, the class cannot be instantiated directly and acts as a
 * holder.
 */
public abstract class CustomizationPresets {
    /**
     * These five strings start empty, and nothing in this class reads or writes them after
     * initialization.
     */
    public static String deviceKey = "";
    public static String apiKey = "";
    public static String baseUrl = "";
    public static String publicFaceScanEncryptionKey = "";
    public static String productionKey = "";

    /**
     * Static initializers run in textual order, so these three calls happen after the string
     * fields are assigned.
     */
    public static JalvoLiaCustomization defaultCustomization = createDefaultCustomization();
    public static JalvoLiaCustomization secondaryCustomization = createDefaultCustomization();
    public static JalvoLiaCustomization tertiaryCustomization = createDefaultCustomization();


    /**
     * The color locals are parsed once per call and reused across sections, so changing one value
     * recolors every place that uses it. For example, accentColor feeds the guidance buttons, the
     * feedback bar, the result animation and the ID scan buttons.
     */
    public static JalvoLiaCustomization createDefaultCustomization() {
        // Color.parseColor reads "#RRGGBB" as a fully opaque color: "#FF7900" becomes 0xFFFF7900.
        // A malformed string throws IllegalArgumentException, which would abort class
        // initialization when called from the static fields.
        int scanAreaBackgroundColor = Color.parseColor("#ffffff");     //Background around the oval.
        int primaryColor = Color.parseColor("#ffffff");                //Screen and frame background.
        int borderColorPopup = Color.parseColor("#FF7900");            //Frame border and retry/capture strokes.
        int ovalStrokeColor = Color.parseColor("#FF7900");             //Oval stroke.
        int progressColor = Color.parseColor("#FF7900");               //Oval progress.
        int foregroundColor = Color.parseColor("#FF7900");             //Screen text and icons.
        int accentColor = Color.parseColor("#FF7900");                 //Buttons, feedback bar and result animation.
        int textColorInverted = Color.parseColor("#ffffff");           //Text drawn on the accent color.
        int buttonHighlightColor = Color.parseColor("#995F39");        //Pressed button background.
        int accentColorDarker = Color.parseColor("#C6C6C6");           //Disabled button background.
        JalvoLiaCancelButtonCustomization.ButtonLocation cancelButtonLocation = JalvoLiaCancelButtonCustomization.ButtonLocation.TOP_LEFT;
        JalvoLiaSecurityWatermarkImage watermarkImage = JalvoLiaSecurityWatermarkImage.JALVOLIA;

        JalvoLiaCustomization jalvoliaCustomization = new JalvoLiaCustomization();
        jalvoliaCustomization.getFrameCustomization().cornerRadius = 20;
        jalvoliaCustomization.getFrameCustomization().backgroundColor = primaryColor;
        // The frame border reuses borderColorPopup rather than a separate local. Later, the retry
        // screen strokes and the ID capture frame stroke use the same variable.
        jalvoliaCustomization.getFrameCustomization().borderColor = borderColorPopup;
        jalvoliaCustomization.getOverlayCustomization().brandingImage = 2131231740;
        jalvoliaCustomization.getOverlayCustomization().backgroundColor = scanAreaBackgroundColor;
        jalvoliaCustomization.getGuidanceCustomization().backgroundColors = primaryColor;
        jalvoliaCustomization.getGuidanceCustomization().foregroundColor = foregroundColor;
        jalvoliaCustomization.getGuidanceCustomization().buttonBackgroundNormalColor = accentColor;
        jalvoliaCustomization.getGuidanceCustomization().buttonBackgroundDisabledColor = accentColorDarker;
        jalvoliaCustomization.getGuidanceCustomization().buttonBackgroundHighlightColor = buttonHighlightColor;
        // All three button text states share one color, so normal, disabled and pressed buttons
        // differ only by their background.
        jalvoliaCustomization.getGuidanceCustomization().buttonTextNormalColor = textColorInverted;
        jalvoliaCustomization.getGuidanceCustomization().buttonTextDisabledColor = textColorInverted;
        jalvoliaCustomization.getGuidanceCustomization().buttonTextHighlightColor = textColorInverted;
        jalvoliaCustomization.getGuidanceCustomization().retryScreenImageBorderColor = borderColorPopup;
        jalvoliaCustomization.getGuidanceCustomization().retryScreenOvalStrokeColor = borderColorPopup;
        jalvoliaCustomization.getOvalCustomization().strokeColor = ovalStrokeColor;
        // Both progress colors come from one local and so stay equal unless they are assigned
        // separately.
        jalvoliaCustomization.getOvalCustomization().progressColor1 = progressColor;
        jalvoliaCustomization.getOvalCustomization().progressColor2 = progressColor;
        jalvoliaCustomization.getFeedbackCustomization().backgroundColors = accentColor;
        jalvoliaCustomization.getFeedbackCustomization().textColor = textColorInverted;
        jalvoliaCustomization.getCancelButtonCustomization().customImage = 2131231689;
        // The cancel button location is set through a setter, while every other property here is
        // assigned as a field.
        jalvoliaCustomization.getCancelButtonCustomization().setLocation(cancelButtonLocation);
        jalvoliaCustomization.getResultScreenCustomization().backgroundColors = primaryColor;
        jalvoliaCustomization.getResultScreenCustomization().foregroundColor = foregroundColor;
        jalvoliaCustomization.getResultScreenCustomization().activityIndicatorColor = accentColor;
        jalvoliaCustomization.getResultScreenCustomization().resultAnimationBackgroundColor = accentColor;
        jalvoliaCustomization.getResultScreenCustomization().resultAnimationForegroundColor = textColorInverted;
        jalvoliaCustomization.getResultScreenCustomization().uploadProgressFillColor = accentColor;
        // The watermark is set on the top-level object rather than on one of the section
        // customizations.
        jalvoliaCustomization.securityWatermarkImage = watermarkImage;
        jalvoliaCustomization.getIdScanCustomization().selectionScreenBackgroundColors = primaryColor;
        jalvoliaCustomization.getIdScanCustomization().selectionScreenForegroundColor = foregroundColor;
        jalvoliaCustomization.getIdScanCustomization().reviewScreenBackgroundColors = primaryColor;
        // The review screen foreground uses the inverted text color because that text sits on
        // reviewScreenTextBackgroundColor, which is accentColor.
        jalvoliaCustomization.getIdScanCustomization().reviewScreenForegroundColor = textColorInverted;
        jalvoliaCustomization.getIdScanCustomization().reviewScreenTextBackgroundColor = accentColor;
        jalvoliaCustomization.getIdScanCustomization().captureScreenForegroundColor = textColorInverted;
        jalvoliaCustomization.getIdScanCustomization().captureScreenTextBackgroundColor = accentColor;
        jalvoliaCustomization.getIdScanCustomization().buttonBackgroundNormalColor = accentColor;
        jalvoliaCustomization.getIdScanCustomization().buttonBackgroundDisabledColor = accentColorDarker;
        jalvoliaCustomization.getIdScanCustomization().buttonBackgroundHighlightColor = buttonHighlightColor;
        jalvoliaCustomization.getIdScanCustomization().buttonTextNormalColor = textColorInverted;
        jalvoliaCustomization.getIdScanCustomization().buttonTextDisabledColor = textColorInverted;
        jalvoliaCustomization.getIdScanCustomization().buttonTextHighlightColor = textColorInverted;
        jalvoliaCustomization.getIdScanCustomization().captureScreenBackgroundColor = primaryColor;
        jalvoliaCustomization.getIdScanCustomization().captureFrameStrokeColor = borderColorPopup;
        // This color is parsed inline rather than taken from a local, so editing foregroundColor
        // or accentColor does not change it.
        jalvoliaCustomization.getIdScanCustomization().additionalReviewScreenForegroundColor = Color.parseColor("#FF7900");
        jalvoliaCustomization.getIdScanCustomization().selectionScreenDocumentImage = 2131231699;
        jalvoliaCustomization.getIdScanCustomization().additionalReviewScreenImage = 2131231728;
        // Each call returns a new, fully configured instance, which the caller can modify freely.
        return jalvoliaCustomization;
    }
}
