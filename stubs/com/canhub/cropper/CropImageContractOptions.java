// Stand-in for the canhub cropper's CropImageContractOptions: the image and the options.
package com.canhub.cropper;

import android.net.Uri;

public class CropImageContractOptions {
    final Uri uri;
    final CropImageOptions cropImageOptions;

    public CropImageContractOptions(Uri uri, CropImageOptions cropImageOptions) {
        this.uri = uri;
        this.cropImageOptions = cropImageOptions;
    }
}
