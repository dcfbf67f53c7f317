/*
 * Loads typefaces for lists of font requests and keeps results in a 16-entry FontCache keyed by
 * buildCacheKey's string. fetchFont checks the cache, fetches font families through FontProvider,
 * and reduces the provider's code and each font's code to one status. It builds a Typeface only
 * when that status is 0, caching it on success. fetchFont runs on the caller's thread. The
 * executor, lock and pending-request map are not used by either method here.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Trace;

import java.util.List;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class TypefaceLoader {
  public static final FontCache typefaceCache = new FontCache(16);
  public static final ThreadPoolExecutor executor;

  static {
    // With no core threads and an unbounded queue, tasks wait in the queue and run on at most one
    // worker thread, which ends after 10 seconds idle.
    ThreadPoolExecutor threadPool =
        new ThreadPoolExecutor(
            0, 1, 10, TimeUnit.SECONDS, new LinkedBlockingDeque<>(), new PriorityThreadFactory(2));
    threadPool.allowCoreThreadTimeOut(true);
    executor = threadPool;
  }

  public static final Object lock = new Object();
  public static final PendingRequestMap pendingRequests = new PendingRequestMap();

  public static FontResult fetchFont(
      String cacheKey,
      final Context context,
      final List<FontRequest> fontQueries,
      final int style) {
    final FontCache cache = typefaceCache;
    TraceHelper.beginSection("getFontSync");
    try {
      // A cache hit returns immediately without calling the provider.
      Typeface cachedTypeface = (Typeface) cache.get(cacheKey);
      if (cachedTypeface != null) {
        return new FontResult(cachedTypeface);
      }

      DialogBuilder result;
      try {
        result = FontProvider.fetchFonts(context, fontQueries);
      } catch (PackageManager.NameNotFoundException e) {
        // If the font provider's package cannot be found, the result is status -1.
        return new FontResult(-1);
      }
      final List<FontRequestResult[]> fontFamilies = (List<FontRequestResult[]>) result.fontFamilies;
      int resultCode = result.statusCode;
      int statusCode;
      // For provider code 0, the first family decides: null or empty gives 1. Otherwise the first
      // font with a non-zero code sets the status, with negative codes becoming -3. For example,
      // font codes [0, 3, -1] give 3.
      if (resultCode == 0) {
        FontRequestResult[] firstFamily = fontFamilies.get(0);
        if (firstFamily == null || firstFamily.length == 0) {
          statusCode = 1;
        } else {
          statusCode = 0;
          for (FontRequestResult fontInfo : firstFamily) {
            int fontInfoResultCode = fontInfo.resultCode;
            if (fontInfoResultCode != 0) {
              statusCode =
                  fontInfoResultCode < 0
                      ? -3
                      : fontInfoResultCode;
              break;
            }
          }
        }
      } else {
        // Provider code 1 maps to -2, and any other non-zero code maps to -3.
        statusCode = resultCode == 1
          ? -2
          : -3;
      }
      if (statusCode == 0) {
        Typeface resultTypeface;
        // Below API 29, or with one family, only the first family is used. Otherwise all families
        // go to the fallback-aware builder.
        if (Build.VERSION.SDK_INT < 29 || fontFamilies.size() <= 1) {
          FontRequestResult[] firstFamily = fontFamilies.get(0);
          TypefaceProvider typefaceProvider = TypefaceCompatHolder.provider;
          TraceHelper.beginSection("TypefaceCompat.createFromFontInfo");
          try {
            resultTypeface = typefaceProvider.createFromFontInfo(context, firstFamily, style);
          } finally {
            Trace.endSection();
          }
        } else {
          TypefaceProvider typefaceProvider = TypefaceCompatHolder.provider;
          TraceHelper.beginSection("TypefaceCompat.createFromFontInfoWithFallback");
          try {
            resultTypeface = typefaceProvider.createFromFontInfoWithFallback(context, fontFamilies, style);
          } finally {
            Trace.endSection();
          }
        }
        if (resultTypeface != null) {
          cache.put(cacheKey, resultTypeface);
          return new FontResult(resultTypeface);
        } else {
          // If the provider builds no typeface, the status becomes -3 and nothing is cached.
          statusCode = -3;
        }
      }
      return new FontResult(statusCode);
    } finally {
      // Ends the getFontSync section on every path, including the early returns above.
      Trace.endSection();
    }
  }

  /**
   * Joins each query and the style as "query-style", separated by semicolons. For example, "a" and
   * "b" with style 1 give "a-1;b-1", and an empty list gives "". The same queries in another order
   * give a different key.
   */
  public static String buildCacheKey(int style, List<FontRequest> fontQueries) {
    StringBuilder keyBuilder = new StringBuilder();
    for (int i = 0; i < fontQueries.size(); i++) {
      FontRequest request = fontQueries.get(i);
      keyBuilder.append(request.query);
      keyBuilder.append("-");
      keyBuilder.append(style);
      if (i < fontQueries.size() - 1) {
        keyBuilder.append(";");
      }
    }
    return keyBuilder.toString();
  }
}
