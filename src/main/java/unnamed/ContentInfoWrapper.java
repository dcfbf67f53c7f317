/*
 * Holds a ContentInfoSource and takes its string form from that source.
 */
package unnamed;

public final class ContentInfoWrapper {
    public final ContentInfoSource contentInfo;

    public ContentInfoWrapper(ContentInfoSource info) {
        this.contentInfo = info;
    }

    @Override
    public final String toString() {
        return this.contentInfo.toString();
    }
}
