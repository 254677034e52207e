/*
 * Stand-in for com.google.mlkit.vision.text.TextRecognition (ML Kit text recognition, Android
 * native code only): only the client the app makes (and never uses).
 */
package com.google.mlkit.vision.text;

import com.google.mlkit.vision.text.latin.TextRecognizerOptions;

public final class TextRecognition {
    private TextRecognition() {
    }

    public static TextRecognizer getClient(TextRecognizerOptions options) {
        return new TextRecognizer() {
        };
    }
}
