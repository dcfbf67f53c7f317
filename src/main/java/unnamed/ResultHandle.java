package unnamed;

/** A future's result value. */
public class ResultHandle {
}
