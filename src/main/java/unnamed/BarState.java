package unnamed;

/** The state the transient bars share. */
public class BarState {
}
