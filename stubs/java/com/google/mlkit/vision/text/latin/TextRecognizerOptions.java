/*
 * Stand-in for com.google.mlkit.vision.text.latin.TextRecognizerOptions (ML Kit text recognition):
 * the default options the app passes to TextRecognition.getClient.
 */
package com.google.mlkit.vision.text.latin;

public final class TextRecognizerOptions {
    public static final TextRecognizerOptions DEFAULT_OPTIONS = new TextRecognizerOptions();

    private TextRecognizerOptions() {
    }
}
