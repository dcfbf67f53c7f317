package unnamed;

/** The Mobile Ads root component that the ad components are made from. */
public final class AdsRootComponent {
}
