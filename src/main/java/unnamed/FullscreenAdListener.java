package unnamed;

/** Hears a full-screen AppLovin ad's show events. */
public interface FullscreenAdListener {
}
