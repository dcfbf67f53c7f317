package unnamed;

/** The HTTP client's name, as its threads carry it. */
public final class HttpUtil {
    public static final String clientName = "OkHttp";
}
