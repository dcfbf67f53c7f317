package com.facebook.ads;

/** Stand-in for the Facebook Audience Network SDK's initialisation types (the SDK is not served). */
public final class AudienceNetworkAds {
    /** Told when the SDK has initialised. */
    public interface InitListener {
        void onInitialized(InitResult result);
    }

    /** The outcome of initialisation. */
    public interface InitResult {
        boolean isSuccess();

        String getMessage();
    }
}
