package com.google.android.gms.internal.ads;

/** Stand-in for ExoPlayer's utilities inside Google Mobile Ads (play-services-ads is not served). */
public final class zzfq {
    /** The output channel mask of a channel count: that many speaker bits from front left on. */
    public static Integer zzG(int channels) {
        return ((1 << channels) - 1) << 2;
    }

    /**
     * The index of the last value at or below the key in a sorted array (the first equal one when
     * not inclusive, the one before it); with stayInBounds, never below 0.
     */
    public static int zzo(long[] values, long key, boolean inclusive, boolean stayInBounds) {
        int index = java.util.Arrays.binarySearch(values, key);
        if (index < 0) {
            index = -(index + 2);
        } else {
            while (index > 0 && values[index - 1] == key) {
                index--;
            }
            if (!inclusive) {
                index--;
            }
        }
        return stayInBounds ? Math.max(0, index) : index;
    }

    /** A handler on the calling thread's looper (else the main looper) with the callback. */
    public static android.os.Handler zzd(android.os.Handler.Callback callback) {
        android.os.Looper looper = android.os.Looper.myLooper();
        return new android.os.Handler(looper != null ? looper : android.os.Looper.getMainLooper(), callback);
    }
}
