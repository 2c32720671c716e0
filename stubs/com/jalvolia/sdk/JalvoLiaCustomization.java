// Stands in for the JalvoLia SDK's look-and-feel settings: plain holders of what the app sets.
package com.jalvolia.sdk;

public class JalvoLiaCustomization {
    public static String[] idScanUploadMessageOverrides;

    public JalvoLiaSecurityWatermarkImage securityWatermarkImage;
    private final Frame frame = new Frame();
    private final Overlay overlay = new Overlay();
    private final Guidance guidance = new Guidance();
    private final Oval oval = new Oval();
    private final Feedback feedback = new Feedback();
    private final JalvoLiaCancelButtonCustomization cancelButton = new JalvoLiaCancelButtonCustomization();
    private final ResultScreen resultScreen = new ResultScreen();
    private final IdScan idScan = new IdScan();

    public static void setIDScanUploadMessageOverrides(String... messages) {
        idScanUploadMessageOverrides = messages;
    }

    public Frame getFrameCustomization() {
        return frame;
    }

    public Overlay getOverlayCustomization() {
        return overlay;
    }

    public Guidance getGuidanceCustomization() {
        return guidance;
    }

    public Oval getOvalCustomization() {
        return oval;
    }

    public Feedback getFeedbackCustomization() {
        return feedback;
    }

    public JalvoLiaCancelButtonCustomization getCancelButtonCustomization() {
        return cancelButton;
    }

    public ResultScreen getResultScreenCustomization() {
        return resultScreen;
    }

    public IdScan getIdScanCustomization() {
        return idScan;
    }

    public static class Frame {
        public int cornerRadius, backgroundColor, borderColor;
    }

    public static class Overlay {
        public int brandingImage, backgroundColor;
    }

    public static class Guidance {
        public int backgroundColors, foregroundColor, buttonBackgroundNormalColor, buttonBackgroundDisabledColor,
                buttonBackgroundHighlightColor, buttonTextNormalColor, buttonTextDisabledColor, buttonTextHighlightColor,
                retryScreenImageBorderColor, retryScreenOvalStrokeColor;
    }

    public static class Oval {
        public int strokeColor, progressColor1, progressColor2;
    }

    public static class Feedback {
        public int backgroundColors, textColor;
    }

    public static class ResultScreen {
        public int backgroundColors, foregroundColor, activityIndicatorColor, resultAnimationBackgroundColor,
                resultAnimationForegroundColor, uploadProgressFillColor;
    }

    public static class IdScan {
        public int selectionScreenBackgroundColors, selectionScreenForegroundColor, reviewScreenBackgroundColors,
                reviewScreenForegroundColor, reviewScreenTextBackgroundColor, captureScreenForegroundColor,
                captureScreenTextBackgroundColor, buttonBackgroundNormalColor, buttonBackgroundDisabledColor,
                buttonBackgroundHighlightColor, buttonTextNormalColor, buttonTextDisabledColor, buttonTextHighlightColor,
                captureScreenBackgroundColor, captureFrameStrokeColor, additionalReviewScreenForegroundColor,
                selectionScreenDocumentImage, additionalReviewScreenImage;
    }
}
