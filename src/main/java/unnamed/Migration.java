package unnamed;

/** A database migration from one version to another. */
public class Migration {
    public int startVersion;
    public int endVersion;
}
