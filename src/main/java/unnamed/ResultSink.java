package unnamed;

/** Where transformed bitmaps are recycled (a bitmap pool). */
public interface ResultSink {
}
