package unnamed;

/** The theme attributes material components check: text appearance, enforce material theme, enforce text appearance. */
public final class ThemeAttrs {
    /**
     * The same array object as in R, not a copy.
     */
    public static final int[] THEME_ENFORCEMENT = com.cytenia.peru.R.styleable.ThemeEnforcement;
}
