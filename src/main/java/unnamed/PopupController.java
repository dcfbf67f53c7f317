package unnamed;

import android.widget.AutoCompleteTextView;

/** A dropdown field's end icon, checked while its popup shows. */
public class PopupController {
    public AutoCompleteTextView autoCompleteTextView;
    public boolean dropdownPopupDirty;
    public boolean endIconChecked;

    /**
     * This only records the state; nothing here redraws the icon or touches the popup.
     */
    public void setEndIconChecked(boolean checked) {
        this.endIconChecked = checked;
    }
}
