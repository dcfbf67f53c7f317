package android.support.customtabs;

/** Stand-in for the custom tabs browser service interface (the customtabs library is not served). */
public interface ICustomTabsService {
}
