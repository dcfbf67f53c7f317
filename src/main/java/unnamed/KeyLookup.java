/*
 * Single-method lookup that returns an object for a string key or throws GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface KeyLookup {
    Object zza(String key) throws GeneralSecurityException;
}
