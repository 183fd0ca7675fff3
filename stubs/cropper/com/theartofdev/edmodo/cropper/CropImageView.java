/*
 * Stand-in for Android-Image-Cropper's com.theartofdev.edmodo.cropper.CropImageView (not on Maven
 * Central): only the Guidelines option the app passes to the crop builder.
 */
package com.theartofdev.edmodo.cropper;

public final class CropImageView {
    private CropImageView() {
    }

    public enum Guidelines {
        OFF,
        ON_TOUCH,
        ON
    }
}
