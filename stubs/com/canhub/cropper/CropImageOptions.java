// Stand-in for the canhub cropper's CropImageOptions: the crop shape, and the start crop rectangle,
// rotation and skip-editing flag that its image load reads.
package com.canhub.cropper;

import android.graphics.Rect;

import java.io.Serializable;

public class CropImageOptions implements Serializable {
    public CropImageView.CropShape cropShape = CropImageView.CropShape.RECTANGLE;
    /**
     * transient, so it is lost when sent in the Intent, unlike canhub's Parcelable options.
     */
    public transient Rect initialCropRect;
    public int initialRotation;
    public boolean skipEditing;
}
