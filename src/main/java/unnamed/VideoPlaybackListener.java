package unnamed;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One instance per type code: type 0 takes a list answer from the server and leaves it unused;
 * type 7 is an AppLovin interstitial's video playback listener that does nothing.
 */
public final class VideoPlaybackListener extends VideoPlaybackListenerLibraryParts implements Callback, AppLovinAdVideoPlaybackListener {

    /** The registered listeners. */
    public static final List<VideoPlaybackListener> listeners = new ArrayList<>();

    public VideoPlaybackListener(int type) {
        super(type);
    }
    @Override public void onFailure(Call call, Throwable th) {}
    @Override public void videoPlaybackEnded(AppLovinAd ad, double position, boolean fullscreen) {}
    @Override public void onResponse(Call call, Response response) {
        if (response.isSuccessful()) {
            List list = (List) response.body();
            list.size();
        }
    }
    @Override public void videoPlaybackBegan(AppLovinAd ad) {}
}
