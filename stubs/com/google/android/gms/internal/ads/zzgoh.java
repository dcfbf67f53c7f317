package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;
import android.view.InputEvent;
import android.view.View;

import java.util.concurrent.Future;

/** Stand-in for Google Mobile Ads' internal signals provider (play-services-ads is not served). */
public interface zzgoh {
    String zza();

    Future<Object> zzb();

    Future<Object> zzc(Context context);

    Future<Object> zzd(Context context, String text, View view, Activity activity);

    Future<Object> zze(Context context, String text, View view, Activity activity);

    void zzf(InputEvent event);

    int zzg();
}
