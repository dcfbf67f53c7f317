package unnamed;

/** The billing logger's type (a copy of Play Billing's logger interface). */
public interface LogHandler {
}
