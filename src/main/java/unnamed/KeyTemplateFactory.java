/*
 * One class serves as a set of shared instances that differ only by id. It implements many
 * interfaces, and each method switches on id where behavior differs. The no-argument zza builds a
 * parameters object: ids 1 and 3 set four options on a zzhxf builder, id 2 uses zzhye.zzb, and
 * other ids use zzhxu.zzb. zza(zzhgx, zzhhg) uses zziay for id 8 and zzibs otherwise. The
 * conversions between zzhgz, zzhgt, zzhgc and zzhgx ignore id, and zza(IBinder) turns a binder
 * into an HsdpService.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.internal.ads.zzaz;
import com.google.android.gms.internal.ads.zzeb;
import com.google.android.gms.internal.ads.zzhgc;
import com.google.android.gms.internal.ads.zzhgt;
import com.google.android.gms.internal.ads.zzhgx;
import com.google.android.gms.internal.ads.zzhgz;
import com.google.android.gms.internal.ads.zzhhg;
import com.google.android.gms.internal.ads.zzhom;
import com.google.android.gms.internal.ads.zzhop;
import com.google.android.gms.internal.ads.zzhou;
import com.google.android.gms.internal.ads.zzhpq;
import com.google.android.gms.internal.ads.zzhpt;
import com.google.android.gms.internal.ads.zzhqa;
import com.google.android.gms.internal.ads.zzhqo;
import com.google.android.gms.internal.ads.zzhxf;
import com.google.android.gms.internal.ads.zzhxg;
import com.google.android.gms.internal.ads.zzhxh;
import com.google.android.gms.internal.ads.zzhxi;
import com.google.android.gms.internal.ads.zzhxj;
import com.google.android.gms.internal.ads.zzhxk;
import com.google.android.gms.internal.ads.zzhxt;
import com.google.android.gms.internal.ads.zzhxu;
import com.google.android.gms.internal.ads.zzhyc;
import com.google.android.gms.internal.ads.zzhyd;
import com.google.android.gms.internal.ads.zzhye;
import com.google.android.gms.internal.ads.zzhyy;
import com.google.android.gms.internal.ads.zzhzi;
import com.google.android.gms.internal.ads.zziap;
import com.google.android.gms.internal.ads.zziay;
import com.google.android.gms.internal.ads.zzibc;
import com.google.android.gms.internal.ads.zzibj;
import com.google.android.gms.internal.ads.zzibs;
import com.google.android.gms.internal.ads.zznx;
import com.google.android.gms.internal.ads.zzrb;

import java.security.GeneralSecurityException;

public final class KeyTemplateFactory implements zzhqo, zzhqa, zzhpq, zzhpt, zzhom, zzhop, zzeb, BinderProxyFactory {
    public static final KeyTemplateFactory TYPE_1 = new KeyTemplateFactory(1);
    public static final KeyTemplateFactory TYPE_2 = new KeyTemplateFactory(2);
    public static final KeyTemplateFactory TYPE_3 = new KeyTemplateFactory(3);
    public static final KeyTemplateFactory TYPE_4 = new KeyTemplateFactory(4);
    public static final KeyTemplateFactory TYPE_5 = new KeyTemplateFactory(5);
    public static final KeyTemplateFactory TYPE_6 = new KeyTemplateFactory(6);
    public static final KeyTemplateFactory TYPE_7 = new KeyTemplateFactory(7);
    public static final KeyTemplateFactory TYPE_8 = new KeyTemplateFactory(8);
    public static final KeyTemplateFactory TYPE_9 = new KeyTemplateFactory(9);
    public static final KeyTemplateFactory TYPE_10 = new KeyTemplateFactory(10);
    public static final KeyTemplateFactory TYPE_12 = new KeyTemplateFactory(12);
    public static final KeyTemplateFactory TYPE_23 = new KeyTemplateFactory(23);
    public static final KeyTemplateFactory TYPE_24 = new KeyTemplateFactory(24);
    /**
     * Selects the branch in every switching method and is fixed at construction.
     */
    public final int id;

    public KeyTemplateFactory(int type) {
        this.id = type;
    }

    @Override
    public final Object zza() throws GeneralSecurityException {
        switch (this.id) {
            case 1: {
                // Reading the static zzhyy.zza forces class zzhyy to be initialized before the
                // parameters are built; every case does this.
                zzhxk defaults = zzhyy.zza;
                zzhxf builder = new zzhxf();
                // Ids 1 and 3 differ only in the values chosen: zzhxh.zza or zzc, zzhxg.zza or
                // zzc, and zzhxj.zzd or zza. zzhxi.zzb is shared.
                builder.zzc(zzhxh.zza);
                builder.zzb(zzhxg.zza);
                builder.zza(zzhxi.zzb);
                builder.zzd(zzhxj.zzd);
                return builder.zze();
            }
            case 2: {
                zzhxk defaults = zzhyy.zza;
                return zzhye.zzb(zzhyc.zza, zzhyd.zza);
            }
            case 3: {
                zzhxk defaults = zzhyy.zza;
                zzhxf builder = new zzhxf();
                builder.zzc(zzhxh.zzc);
                builder.zzb(zzhxg.zzc);
                builder.zza(zzhxi.zzb);
                builder.zzd(zzhxj.zza);
                return builder.zze();
            }
            // Every id other than 1, 2 and 3 lands here, including 8, 12 and 24.
            default: {
                zzhxk defaults = zzhyy.zza;
                return zzhxu.zzb(zzhxt.zza);
            }
        }
    }

    @Override
    public final zzhgt zza(zzhgz parameters) throws GeneralSecurityException {
        // Same for every id: the parameters go straight to zziap.zzd.
        return zziap.zzd(parameters);
    }

    @Override
    public final zzhgx zza(zzhgc key, zzhhg access) throws GeneralSecurityException {
        // The key is cast to zzhzi, so a key of another type throws ClassCastException rather than
        // GeneralSecurityException.
        return zzibj.zzc((zzhzi) key, access);
    }

    @Override
    public final zzhgz zza(zzhgt parameters) throws GeneralSecurityException {
        // The parameters are cast to zzhxk before zziap.zza, so any other zzhgt type fails with
        // ClassCastException.
        return zziap.zza((zzhxk) parameters);
    }

    @Override
    public final zzhgc zza(zzhgx serialization, zzhhg access) throws GeneralSecurityException {
        // Only id 8 uses zziay.zzg: TYPE_8 parses with zziay, while TYPE_1 or TYPE_24 go to
        // zzibs.zze.
        switch (this.id) {
            case 8:
                return zziay.zzg(serialization, access);
            default:
                return zzibs.zze(serialization, access);
        }
    }

    @Override
    public final void zza(Object target) {
        // Cases 12 and 14 to 21 only cast target, throwing ClassCastException on a wrong type. Id
        // 23 calls zze and every other id calls zzb, both on target cast to zzrb.
        switch (this.id) {
            case 12: {
                zzaz value = (zzaz) target;
                return;
            }
            case 14: {
                zznx value = (zznx) target;
                return;
            }
            case 15: {
                zznx value = (zznx) target;
                return;
            }
            case 16: {
                zznx value = (zznx) target;
                return;
            }
            case 17: {
                zznx value = (zznx) target;
                return;
            }
            case 18: {
                zznx value = (zznx) target;
                return;
            }
            case 19: {
                zznx value = (zznx) target;
                return;
            }
            case 20: {
                zznx value = (zznx) target;
                return;
            }
            case 21: {
                zznx value = (zznx) target;
                return;
            }
            case 23:
                ((zzrb) target).zze();
                return;
            default:
                ((zzrb) target).zzb();
                return;
        }
    }

    @Override
    public final Object zza(zzhgc key) throws GeneralSecurityException {
        // The key is cast to zzhou and passed to zzibc.zzb, whatever the id.
        return zzibc.zzb((zzhou) key);
    }

    @Override
    public final Object zza(IBinder iBinder) {
        HsdpService callbackProxyOrSelf;
        int marker = HsdpServiceStub.initMarker;
        // A null binder yields null instead of a proxy.
        if (iBinder == null) {
            return null;
        }
        // A binder from this process returns its local HsdpService, which is used directly. A
        // remote binder gets an HsdpServiceProxy that sends calls under the same descriptor.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.play.core.hsdp.protocol.IHsdpService");
        if (queryLocalInterface instanceof HsdpService) {
            callbackProxyOrSelf = (HsdpService) queryLocalInterface;
        } else {
            callbackProxyOrSelf = new HsdpServiceProxy(iBinder, "com.google.android.play.core.hsdp.protocol.IHsdpService");
        }
        return callbackProxyOrSelf;
    }
}
