package unnamed;

/** An emoji drawn as text, size in scene units. */
public final class EmojiLayer extends Layer {
    public String emoji;
    public float size = 120f;

    public EmojiLayer(String emoji) {
        // The type is fixed to TYPE_EMOJI; the emoji is kept as given.
        super(TYPE_EMOJI);
        this.emoji = emoji;
    }
}
