// Stand-in for the canhub cropper's screen. The cropper is not served; this one shows no UI: it
// takes the largest centred square of the image, cuts it to the asked shape (an oval leaves the
// corners transparent), saves it as a PNG in the cache and returns its file Uri.
package com.canhub.cropper;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageActivity extends Activity {
    static final String EXTRA_OPTIONS = "CROP_IMAGE_EXTRA_OPTIONS";

    /** The options and crop view of the library's own crop screen (this one has no view). */
    public CropImageOptions b;
    public CropImageView c;

    /** Starts the crop: this stand-in crops in onCreate, so nothing is left to start. */
    public void g() {
    }

    /** Ends the screen with the crop's Uri, or cancelled when there is none. */
    public void h(Uri uri, Exception error, int sampleSize) {
        if (uri != null) {
            setResult(RESULT_OK, new android.content.Intent().setData(uri));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CropImageOptions options = (CropImageOptions) getIntent().getSerializableExtra(EXTRA_OPTIONS);
        try (InputStream in = getContentResolver().openInputStream(getIntent().getData())) {
            Bitmap source = BitmapFactory.decodeStream(in);
            int side = Math.min(source.getWidth(), source.getHeight());
            Bitmap cropped = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(cropped);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // Only cropShape is read; the other options are ignored here.
            if (options.cropShape == CropImageView.CropShape.OVAL) {
                canvas.drawOval(0, 0, side, side, paint);
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            }
            canvas.drawBitmap(source, -(source.getWidth() - side) / 2f, -(source.getHeight() - side) / 2f, paint);
            File out = new File(getCacheDir(), "cropped_" + System.nanoTime() + ".png");
            try (OutputStream stream = new FileOutputStream(out)) {
                cropped.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
            setResult(RESULT_OK, new android.content.Intent().setData(Uri.fromFile(out)));
        } catch (Exception e) {
            // A failure gives plain RESULT_CANCELED, while the canhub cropper reports a separate
            // error result code.
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
