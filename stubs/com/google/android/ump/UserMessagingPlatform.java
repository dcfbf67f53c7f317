// Stand-in for UMP's UserMessagingPlatform: consent is never required; updates succeed at once and no form shows.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

public final class UserMessagingPlatform {
    private static final StandInConsentInformation CONSENT_INFORMATION = new StandInConsentInformation();

    private UserMessagingPlatform() {
    }

    /** Told when a consent form has loaded. */
    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm consentForm);
    }

    /** One consent state for the whole process. */
    public static ConsentInformation getConsentInformation(Context context) {
        return CONSENT_INFORMATION;
    }

    /** No form is ever required: the listener is told at once that the form was dismissed, with no error. */
    public static void loadAndShowConsentFormIfRequired(Activity activity,
                                                        ConsentForm.OnConsentFormDismissedListener listener) {
        if (listener != null) {
            listener.onConsentFormDismissed(null);
        }
    }

    private static final class StandInConsentInformation implements ConsentInformation {
        private volatile int consentStatus = ConsentStatus.UNKNOWN;

        /** Succeeds synchronously; from then on consent is "not required" and ads may be requested. */
        @Override
        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                             OnConsentInfoUpdateSuccessListener successListener,
                                             OnConsentInfoUpdateFailureListener failureListener) {
            consentStatus = ConsentStatus.NOT_REQUIRED;
            if (successListener != null) {
                successListener.onConsentInfoUpdateSuccess();
            }
        }

        @Override
        public boolean canRequestAds() {
            int status = consentStatus;
            return status == ConsentStatus.NOT_REQUIRED || status == ConsentStatus.OBTAINED;
        }

        @Override
        public int getConsentStatus() {
            return consentStatus;
        }
    }
}
