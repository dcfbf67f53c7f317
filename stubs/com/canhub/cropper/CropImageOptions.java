// Stand-in for the canhub cropper's CropImageOptions: only the crop shape is read.
package com.canhub.cropper;

import java.io.Serializable;

public class CropImageOptions implements Serializable {
    public CropImageView.CropShape cropShape = CropImageView.CropShape.RECTANGLE;
}
