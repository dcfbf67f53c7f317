package unnamed;

/** The service side of Play's HSDP service. */
public final class HsdpServiceStub {
    /** Read to make the stub class load first. */
    public static int initMarker;

    /**
     * Private, since the class holds only static state.
     */
    private HsdpServiceStub() {
    }
}
