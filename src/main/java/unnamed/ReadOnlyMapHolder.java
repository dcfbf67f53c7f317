package unnamed;

import com.google.android.gms.internal.ads.zzipf;

import java.util.Collections;
import java.util.Map;

/** Guarda uma visao imutavel do map recebido. */
public abstract class ReadOnlyMapHolder implements zzipf {

    public final Map map;

    /**
     * Later changes to the source still show through this view, but the view itself rejects
     * writes.
     */
    public ReadOnlyMapHolder(Map source) {
        this.map = Collections.unmodifiableMap(source);
    }
}
