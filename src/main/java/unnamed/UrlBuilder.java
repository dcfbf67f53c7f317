package unnamed;

import okhttp3.HttpUrl;

/** Reads a URL, alone or against a base, into a ParsedUrl. */
public final class UrlBuilder {
    private HttpUrl url;

    /** Reads the input; a bad URL throws IllegalArgumentException. */
    public UrlBuilder parse(ParsedUrl base, String input) {
        url = base == null ? HttpUrl.get(input) : base.url.resolve(input);
        return this;
    }

    public ParsedUrl build() {
        return new ParsedUrl(url);
    }
}
