package unnamed;

import com.google.android.material.textfield.TextInputLayout;

/** Holds the text input layout whose EditText labels another view. */
public class LabelHostView {
    /**
     * Null until set; holders must assign it before use.
     */
    public TextInputLayout inputLayout;
}
