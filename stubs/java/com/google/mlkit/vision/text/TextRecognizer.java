/*
 * Stand-in for com.google.mlkit.vision.text.TextRecognizer (ML Kit text recognition): the client
 * TextRecognition.getClient makes. The app makes one and never uses it, so it has no members here.
 */
package com.google.mlkit.vision.text;

public interface TextRecognizer {
}
