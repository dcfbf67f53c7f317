// Stand-in for Google Mobile Ads' ResponseInfo: the response id and the adapter that served the ad.
package com.google.android.gms.ads;

public final class ResponseInfo {
    private final String responseId;
    private final String mediationAdapterClassName;

    public ResponseInfo(String responseId, String mediationAdapterClassName) {
        this.responseId = responseId;
        this.mediationAdapterClassName = mediationAdapterClassName;
    }

    public String getResponseId() {
        return responseId;
    }

    public String getMediationAdapterClassName() {
        return mediationAdapterClassName;
    }

    @Override
    public String toString() {
        return "ResponseInfo{responseId=" + responseId + ", adapter=" + mediationAdapterClassName + "}";
    }
}
