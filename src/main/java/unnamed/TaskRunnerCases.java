package unnamed;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Trace;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;
import androidx.lifecycle.LifecycleRegistry;
import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.impl.communicator.CommunicatorMessageImpl;
import com.applovin.impl.communicator.MessagingServiceImpl;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.cytenia.peru.R;
import com.cytenia.peru.editor.animated.v2.AnimatedCanvasLayout;
import com.cytenia.peru.editor.animated.v2.AnimatedStickerEditorV2Activity;
import com.cytenia.peru.editor.animated.v2.AnimatedV2PreviewView;
import com.cytenia.peru.editor.animated.v2.AnimatedV2TimelineView;
import com.cytenia.peru.editor.pro2.StaticStickerEditorProActivity;
import com.cytenia.peru.editor.v2.PrepareImageV2Activity;
import com.cytenia.peru.ui.MyCreationsActivity;
import com.cytenia.peru.ui.SplashActivity;
import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.ArrayDeque;

/** The cases of TaskRunner that are not in the build yet (library code, or app code whose
 * screens come later); this file stays out of the build. Cases move back into TaskRunner
 * as their jobs land. */
final class TaskRunnerCases {
    static void run(int i, Object obj) {
        switch (i) {
            case 15:
                FontLoadHolder fontLoadHolder = (FontLoadHolder) obj;
                // A null callback means loading was already finished or cancelled, so no work is
                // done.
                synchronized (fontLoadHolder.lock) {
                    if (fontLoadHolder.callback == null) {
                        return;
                    }
                }
                try {
                    FontRequestResult fontInfo = fontLoadHolder.retrieveFontInfo();
                    int resultCode = fontInfo.resultCode;
                    // Result code 2 only takes and releases the lock; it then fails at the
                    // non-zero check below like any other error.
                    if (resultCode == 2) {
                        synchronized (fontLoadHolder.lock) {
                        }
                    }
                    if (resultCode != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    }
                    EmojiMetadataRepo emojiMetadataRepo;
                    try {
                        int traceInit = TraceConstants.$r8$clinit;
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        Context context = fontLoadHolder.context;
                        FontRequestResult[] fonts = {fontInfo};
                        TypefaceCompatImpl typefaceImpl = TypefaceCompatHolder.impl;
                        TraceUtil.beginSection("TypefaceCompat.createFromFontInfo");
                        Typeface typeface;
                        try {
                            typeface = TypefaceCompatHolder.impl.createFromFontInfo(context, fonts, 0);
                        } finally {
                            // The typeface trace section is closed even when creating the typeface
                            // throws.
                            Trace.endSection();
                        }
                        MappedByteBuffer buffer = FontFileReader.mmap(fontLoadHolder.context, fontInfo.uri);
                        // Both the mapped font file and the typeface are needed to build the
                        // metadata repository.
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            emojiMetadataRepo = new EmojiMetadataRepo(typeface, MetadataParser.parse(buffer));
                        } catch (Throwable repoError) {
                            // On failure the inner and outer trace sections are each closed once
                            // before the error propagates.
                            int repoTraceInit = TraceConstants.$r8$clinit;
                            Trace.endSection();
                            throw repoError;
                        }
                        Trace.endSection();
                    } catch (Throwable buildError) {
                        int buildTraceInit = TraceConstants.$r8$clinit;
                        Trace.endSection();
                        throw buildError;
                    }
                    Trace.endSection();
                    // The callback is read under the lock because another thread may clear it
                    // meanwhile.
                    synchronized (fontLoadHolder.lock) {
                        FontLoadCallback fontLoadCallback = fontLoadHolder.callback;
                        if (fontLoadCallback != null) {
                            fontLoadCallback.onLoaded(emojiMetadataRepo);
                        }
                    }
                    fontLoadHolder.cleanUp();
                    return;
                } catch (Throwable th4) {
                    synchronized (fontLoadHolder.lock) {
                        FontLoadCallback fontLoadCallback2 = fontLoadHolder.callback;
                        if (fontLoadCallback2 != null) {
                            fontLoadCallback2.onFailed(th4);
                        }
                    }
                    fontLoadHolder.cleanUp();
                    return;
                }
        }
    }
}
