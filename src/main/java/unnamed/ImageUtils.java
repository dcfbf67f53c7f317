package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.signature.ObjectKey;
import com.cytenia.peru.R;

import java.util.Locale;

/** Static helpers for text values and profile image loading. */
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
                  revision = context.getApplicationContext().getSharedPreferences("profile_image_cache", 0).getLong("revision", 0L);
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
}
