package unnamed;

/** A system bar's style. */
public class ThemeSpec {
}
