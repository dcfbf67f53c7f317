package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.signature.ObjectKey;
import com.canhub.cropper.CropImageView;
import com.cytenia.peru.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

/** Static helpers for text values, profile image loading, and decoding, cropping and sizing images. */
public abstract class ImageUtils {
   public static boolean isMediaContentUri(Uri uri) {
      boolean isMedia;
      if (uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority())) {
         isMedia = true;
      } else {
         isMedia = false;
      }

      return isMedia;
   }

   public static boolean isValidString(String value) {
      if (value == null) {
         return false;
      } else {
         String trimmed = value.trim();
         if (trimmed.isEmpty()) {
            return false;
         } else {
            trimmed = trimmed.toLowerCase(Locale.ROOT);
            // Placeholder values are rejected after trimming and lowercasing, so " None ", "NULL"
            // and "x" all count as invalid.
            return !trimmed.equals("null") && !trimmed.equals("none") && !trimmed.equals("x");
         }
      }
   }

   public static final boolean isBlankChar(char c) {
      return Character.isWhitespace(c) || Character.isSpaceChar(c);
   }

   public static void loadProfileImage(String url, ImageView view, int width, int height, boolean circleCrop) {
      if (view != null) {
         try {
            RequestBuilder<Drawable> request;
            if (isValidString(url)) {
               StringBuilder cacheKey = new StringBuilder();
               cacheKey.append("profile-cache-v");
               Context context = view.getContext();
               long revision = 0L;
               if (context != null) {
                  // The stored revision becomes part of the Glide signature, for example
                  // "profile-cache-v3". Raising it makes previously cached profile images miss the
                  // cache.
                  revision = context.getApplicationContext().getSharedPreferences("profile_image_cache", Context.MODE_PRIVATE).getLong("revision", 0L);
               }

               cacheKey.append(revision);
               request = com.bumptech.glide.Glide.with(view).load(url.trim()).signature(new ObjectKey(cacheKey.toString()));
            } else {
               request = com.bumptech.glide.Glide.with(view).load(Integer.valueOf(R.drawable.profile));
            }

            request = request.placeholder(R.drawable.profile).error(R.drawable.profile);
            // The size is overridden only when both dimensions are positive; otherwise Glide sizes
            // to the view.
            if (width > 0 && height > 0) {
               request = request.override(width, height);
            }

            if (circleCrop) {
               request = request.circleCrop();
            }

            request.into(view);
         } catch (IllegalArgumentException e) {
            view.setImageResource(R.drawable.profile);
         }
      }
   }

   public static String trimOrEmpty(String value) {
      // Placeholder strings such as "none" come back as an empty string, not trimmed.
      if (isValidString(value)) {
         value = value.trim();
      } else {
         value = "";
      }

      return value;
   }

   /**
    * Decodes the image at the uri, sampled down by powers of two while the crop still covers the
    * requested size, then cuts, rotates and flips it as decodeBitmap does. The crop points are in
    * the original image (originalWidth wide); the result keeps the sample size.
    */
   public static DecodeResult decodeUri(Context context, Uri uri, float[] cropPoints, int degreesRotated, int originalWidth, int originalHeight, boolean fixAspectRatio, int aspectRatioX, int aspectRatioY, int requestedWidth, int requestedHeight, boolean flipHorizontally, boolean flipVertically) throws IOException {
      RectF crop = cropBounds(cropPoints);
      int sampleSize = 1;
      while (requestedWidth > 0 && requestedHeight > 0 && crop.width() / (sampleSize * 2) >= requestedWidth && crop.height() / (sampleSize * 2) >= requestedHeight) {
         sampleSize *= 2;
      }
      Bitmap bitmap = decodeSampled(context, uri, sampleSize);
      float scale = bitmap.getWidth() / (float) originalWidth;
      float[] points = new float[cropPoints.length];
      for (int i = 0; i < points.length; i++) {
         points[i] = cropPoints[i] * scale;
      }
      DecodeResult cropped = decodeBitmap(bitmap, points, degreesRotated, fixAspectRatio, aspectRatioX, aspectRatioY, flipHorizontally, flipVertically);
      return new DecodeResult(cropped.bitmap, sampleSize);
   }

   /**
    * Cuts the bounding rectangle of the crop points (x, y pairs) out of the bitmap, narrowed to
    * aspectRatioX:aspectRatioY when fixAspectRatio, then rotates it by degreesRotated and flips it;
    * sample size 1.
    */
   public static DecodeResult decodeBitmap(Bitmap bitmap, float[] cropPoints, int degreesRotated, boolean fixAspectRatio, int aspectRatioX, int aspectRatioY, boolean flipHorizontally, boolean flipVertically) {
      RectF crop = cropBounds(cropPoints);
      int left = Math.max(0, Math.round(crop.left));
      int top = Math.max(0, Math.round(crop.top));
      int width = Math.max(1, Math.min(bitmap.getWidth(), Math.round(crop.right)) - left);
      int height = Math.max(1, Math.min(bitmap.getHeight(), Math.round(crop.bottom)) - top);
      if (fixAspectRatio && aspectRatioX > 0 && aspectRatioY > 0) {
         if (width * aspectRatioY > height * aspectRatioX) {
            width = Math.max(1, height * aspectRatioX / aspectRatioY);
         } else {
            height = Math.max(1, width * aspectRatioY / aspectRatioX);
         }
      }
      Matrix matrix = new Matrix();
      matrix.setRotate(degreesRotated);
      matrix.postScale(flipHorizontally ? -1 : 1, flipVertically ? -1 : 1);
      return new DecodeResult(Bitmap.createBitmap(bitmap, left, top, width, height, matrix, true), 1);
   }

   /**
    * Brings the bitmap to the requested size as the options say: NONE (or no size) keeps it,
    * RESIZE_EXACT scales it to that size, RESIZE_FIT scales it to fit inside, RESIZE_INSIDE
    * only scales it down to fit inside.
    */
   public static Bitmap rotate(Bitmap bitmap, int requestedWidth, int requestedHeight, CropImageView.RequestSizeOptions options) {
      if (requestedWidth <= 0 || requestedHeight <= 0 || options == null || options == CropImageView.RequestSizeOptions.NONE) {
         return bitmap;
      }
      if (options == CropImageView.RequestSizeOptions.RESIZE_EXACT) {
         return Bitmap.createScaledBitmap(bitmap, requestedWidth, requestedHeight, true);
      }
      float scale = Math.min(requestedWidth / (float) bitmap.getWidth(), requestedHeight / (float) bitmap.getHeight());
      if (options == CropImageView.RequestSizeOptions.RESIZE_INSIDE && scale >= 1) {
         return bitmap;
      }
      return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)), Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
   }

   /**
    * Decodes the image at the uri, sampled down by powers of two until it fits the requested
    * size (whole when no size is given); the bitmap with its sample size.
    */
   public static DecodeResult loadBitmap(Context context, Uri uri, int requestedWidth, int requestedHeight) throws IOException {
      BitmapFactory.Options bounds = new BitmapFactory.Options();
      bounds.inJustDecodeBounds = true;
      try (InputStream in = context.getContentResolver().openInputStream(uri)) {
         BitmapFactory.decodeStream(in, null, bounds);
      }
      int sampleSize = 1;
      while (requestedWidth > 0 && requestedHeight > 0 && (bounds.outWidth / sampleSize > requestedWidth || bounds.outHeight / sampleSize > requestedHeight)) {
         sampleSize *= 2;
      }
      return new DecodeResult(decodeSampled(context, uri, sampleSize), sampleSize);
   }

   private static Bitmap decodeSampled(Context context, Uri uri, int sampleSize) throws IOException {
      BitmapFactory.Options options = new BitmapFactory.Options();
      options.inSampleSize = sampleSize;
      Bitmap bitmap;
      try (InputStream in = context.getContentResolver().openInputStream(uri)) {
         bitmap = BitmapFactory.decodeStream(in, null, options);
      }
      if (bitmap == null) {
         throw new IOException("Cannot decode the image at " + uri);
      }
      return bitmap;
   }

   /** The rectangle bounding the crop points (x, y pairs). */
   private static RectF cropBounds(float[] points) {
      RectF bounds = new RectF(Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE);
      for (int i = 0; i + 1 < points.length; i += 2) {
         bounds.left = Math.min(bounds.left, points[i]);
         bounds.right = Math.max(bounds.right, points[i]);
         bounds.top = Math.min(bounds.top, points[i + 1]);
         bounds.bottom = Math.max(bounds.bottom, points[i + 1]);
      }
      return bounds;
   }
}
