/*
 * Stand-in for com.google.mlkit.vision.face.Face (ML Kit face detection): one face that
 * FaceDetection's client found in a frame (how it is derived: see FaceDetection).
 */
package com.google.mlkit.vision.face;

import android.graphics.Rect;

/**
 * Holds a face's box, head angles and eye-open probabilities; unlike ML Kit's Face, it has no
 * landmarks, contours or tracking ID.
 */
public final class Face {
    private final Rect boundingBox;
    private final float headEulerAngleY;
    private final float headEulerAngleZ;
    private final Float leftEyeOpenProbability;
    private final Float rightEyeOpenProbability;

    Face(Rect boundingBox, float headEulerAngleY, float headEulerAngleZ, Float leftEyeOpenProbability,
            Float rightEyeOpenProbability) {
        this.boundingBox = boundingBox;
        this.headEulerAngleY = headEulerAngleY;
        this.headEulerAngleZ = headEulerAngleZ;
        this.leftEyeOpenProbability = leftEyeOpenProbability;
        this.rightEyeOpenProbability = rightEyeOpenProbability;
    }

    public Rect getBoundingBox() {
        return boundingBox;
    }

    public float getHeadEulerAngleY() {
        return headEulerAngleY;
    }

    public float getHeadEulerAngleZ() {
        return headEulerAngleZ;
    }

    public Float getLeftEyeOpenProbability() {
        return leftEyeOpenProbability;
    }

    public Float getRightEyeOpenProbability() {
        return rightEyeOpenProbability;
    }
}
