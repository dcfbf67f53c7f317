package unnamed;

import android.view.Window;

/** System bar icons from API 35: as on API 30, through the window's WindowInsetsController. */
public final class ApiThirtyFiveBarController extends ApiThirtyBarController {

    public ApiThirtyFiveBarController(Window window) {
        // Adds no behaviour; every call uses the API 30 implementation.
        super(window);
    }
}
