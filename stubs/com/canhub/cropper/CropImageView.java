// Stand-in for the canhub cropper's CropImageView: only its shape enum and result type.
package com.canhub.cropper;

import android.net.Uri;

public class CropImageView {
    public enum CropShape { RECTANGLE, OVAL }

    public static class CropResult {
        private final Uri uriContent;

        CropResult(Uri uriContent) {
            this.uriContent = uriContent;
        }

        public boolean isSuccessful() {
            return uriContent != null;
        }

        public Uri getUriContent() {
            return uriContent;
        }
    }
}
