package unnamed;

/** Progress of a long job (the animated sticker generator): a percentage, a title and a detail line. */
public interface Callback {
    void onEvent(int code, String text, String detail);
}
