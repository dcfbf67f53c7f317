/*
 * Validates a view's styled attributes against the app theme, gates edge-effect and fullscreen
 * calls on the platform version, joins and compares characters, and declares abstract state and
 * result hooks for subclasses. obtainValidatedAttributes drives the theme checks: it runs
 * checkTheme, then checkTextAppearance, and only then reads the attributes. Each check reads a
 * TypedArray and recycles it before reporting through Preconditions2.fail. The edge-effect and
 * window helpers pick an API level path, falling back to older calls below it.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.EdgeEffect;
import android.widget.ImageView;
import com.google.android.gms.internal.ads.zzagu;
import com.google.android.gms.internal.ads.zzhcz;
import com.cytenia.peru.R;
import java.io.IOException;
import java.util.Locale;

/** The library parts of ImageUtils (ThemeEnforcement, EdgeEffectCompat, kotlin text and futures
 * helpers); no app code uses them. */
abstract class ImageUtilsLibraryParts implements zzagu {
   public static SharedHelper sharedHelper;
   public static final int DEFAULT_INDEX = 0;
   public static final String[] INTERPOLATOR_NAMES = new String[]{"standard", "accelerate", "decelerate", "linear"};
   public static final int[] PRIMARY_COLOR_ATTRS = new int[]{R.attr.colorPrimary};
   public static final int[] PRIMARY_VARIANT_COLOR_ATTRS = new int[]{R.attr.colorPrimaryVariant};

   /**
    * Uses the transform when given. Otherwise a CharSequence is appended as is, a null is appended
    * as StringBuilder writes a null CharSequence, "null", a Character as one char, and anything
    * else through toString.
    */
   public static void appendTo(StringBuilder builder, Object element, Function1 transform) throws IOException {
      if (transform != null) {
         ((Appendable)builder).append((CharSequence)transform.invoke(element));
      } else {
         if (element == null ? true : element instanceof CharSequence) {
            ((Appendable)builder).append((CharSequence)element);
         } else if (element instanceof Character) {
            ((Appendable)builder).append(((Character)element).charValue());
         } else {
            ((Appendable)builder).append((CharSequence)element.toString());
         }
      }
   }

   public static void checkTheme(Context context, AttributeSet set, int defStyleAttr, int defStyleRes) {
      TypedArray array = context.obtainStyledAttributes(set, ThemeAttrs.THEME_ENFORCEMENT, defStyleAttr, defStyleRes);
      // Index 1 of the enforcement array turns on the stricter check; it defaults to false.
      boolean enforceMaterialTheme = array.getBoolean(1, false);
      array.recycle();
      if (enforceMaterialTheme) {
         TypedValue value = new TypedValue();
         // A theme that sets isMaterialTheme to false is treated the same as one that never defines
         // it.
         if (!context.getTheme().resolveAttribute(R.attr.isMaterialTheme, value, true) || value.type == TypedValue.TYPE_INT_BOOLEAN && value.data == 0) {
            checkStyleAttributes(context, PRIMARY_VARIANT_COLOR_ATTRS, "Theme.MaterialComponents");
         }
      }

      // Runs whatever the flag says, so every theme must supply colorPrimary.
      checkStyleAttributes(context, PRIMARY_COLOR_ATTRS, "Theme.AppCompat");
   }

   public static void checkRadix(int radix) {
      // Accepts 2 through 36. For example, 36 passes, while 1 or 37 builds a message naming the
      // value and the range, then throws.
      if (2 > radix || radix >= 37) {
         StringBuilder message = new StringBuilder("radix ");
         message.append(radix);
         message.append(" was not in valid range ");
         message.append(new NumberRange(2, 36, 1));
         throw new IllegalArgumentException(message.toString());
      }
   }

   public static void checkTextAppearance(Context context, AttributeSet set, int[] attrs, int defStyleAttr, int defStyleRes, int... textAppearanceIndices) {
      TypedArray themeArray = context.obtainStyledAttributes(set, ThemeAttrs.THEME_ENFORCEMENT, defStyleAttr, defStyleRes);
      // With flag index 2 unset, no text appearance check is done.
      if (!themeArray.getBoolean(2, false)) {
         themeArray.recycle();
         return;
      }

      boolean valid = false;
      // With indices given, every listed attribute must hold a resource id; for indices {0, 3}
      // with 3 unset the check fails. With none given, index 0 of the enforcement array must hold
      // one.
      if (textAppearanceIndices.length != 0) {
         TypedArray attrArray = context.obtainStyledAttributes(set, attrs, defStyleAttr, defStyleRes);
         valid = true;
         for (int index : textAppearanceIndices) {
            if (attrArray.getResourceId(index, -1) == -1) {
               valid = false;
               break;
            }
         }

         attrArray.recycle();
      } else if (themeArray.getResourceId(0, -1) != -1) {
         valid = true;
      }

      themeArray.recycle();
      if (!valid) {
         Preconditions2.fail("This component requires that you specify a valid TextAppearance attribute. Update your app theme to inherit from Theme.MaterialComponents (or a descendant).");
      }
   }

   public static void checkStyleAttributes(Context context, int[] attrs, String themeName) {
      TypedArray array = context.obtainStyledAttributes(attrs);

      // Stops at the first attribute the theme lacks, recycling the array before failing.
      for(int index = 0; index < attrs.length; ++index) {
         if (!array.hasValue(index)) {
            array.recycle();
            Preconditions2.fail(CommonUtils.concat("The style on this component requires your app theme to be ", themeName, " (or a descendant)."));
            return;
         }
      }

      array.recycle();
   }

   public static final boolean charsMatch(char first, char second, boolean ignoreCase) {
      boolean matches;
      if (first == second) {
         matches = true;
      } else {
         matches = false;
         if (ignoreCase) {
            first = Character.toUpperCase(first);
            second = Character.toUpperCase(second);
            // Compares upper-case forms first, then their lower-case forms, catching letters whose
            // upper cases differ but lower cases agree. With ignoreCase, 'a' and 'A' both become
            // 'A' and match.
            if (first == second || Character.toLowerCase(first) == Character.toLowerCase(second)) {
               matches = true;
            }
         }
      }

      return matches;
   }

   public static float getEdgeDistance(EdgeEffect effect) {
      // Below API 31 there is no stretch distance, so 0 is reported.
      if (Build.VERSION.SDK_INT >= 31) {
         return EdgeEffectApi31.getDistance(effect);
      } else {
         return 0.0F;
      }
   }


   public static TypedArray obtainValidatedAttributes(Context context, AttributeSet set, int[] attrs, int defStyleAttr, int defStyleRes, int... textAppearanceIndices) {
      checkTheme(context, set, defStyleAttr, defStyleRes);
      checkTextAppearance(context, set, attrs, defStyleAttr, defStyleRes, textAppearanceIndices);
      // The caller owns the returned array and must recycle it.
      return context.obtainStyledAttributes(set, attrs, defStyleAttr, defStyleRes);
   }

   public static float stretchEdgeEffect(EdgeEffect effect, float deltaDistance, float displacement) {
      if (Build.VERSION.SDK_INT >= 31) {
         return EdgeEffectApi31.onPullDistance(effect, deltaDistance, displacement);
      } else {
         // Below API 31 the effect is pulled and the whole delta is reported as consumed.
         EdgeEffectHelper.onPull(effect, deltaDistance, displacement);
         return deltaDistance;
      }
   }

   public static void setFullscreenLayout(Window window) {
      int sdkInt = Build.VERSION.SDK_INT;
      // API 35 and later, then 30 to 34, each use their own helper; older versions set system UI
      // flags.
      if (sdkInt >= 35) {
         WindowInsetsHelper.applyFullscreenApi35(window);
      } else if (sdkInt >= 30) {
         WindowInsetsHelper.applyFullscreenApi30(window);
      } else {
         View decorView = window.getDecorView();
         // OR-ed in so existing visibility flags are kept.
         decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
               | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
      }

   }

   // Returns the value whose zero-based ordinal equals the index, or 1 when none does.
   public static int mapValue(int index) {
      // Index 0 gives 1 and index 5 gives 6; index 9 or a negative index matches nothing and gives
      // 1.
      int[] values = new int[]{1, 2, 3, 4, 5, 6};

      for(int position = 0; position < 6; ++position) {
         int value = values[position];
         if (value == 0) {
            throw null;
         }

         if (value - 1 == index) {
            return value;
         }
      }

      return 1;
   }

   public boolean isEnabled() {
      return false;
   }

   public void onReset() {
   }

   public abstract boolean applyState(StateItem item, StateHandle expected, StateHandle update);

   public abstract ResultHandle createResultHandle(zzhcz future);

   public abstract StateHandle createStateHandle(zzhcz future);

   public abstract void onStart();

   public abstract void onStop();

   public abstract void reportFailure(StateHandle handle, Thread thread);

   public abstract boolean resolveResult(zzhcz future, ResultHandle expected, ResultHandle update);

   public abstract void transferState(StateHandle handle, StateHandle next);

   public abstract boolean tryUpdateState(StateItem item, Object expected, Object update);
}
