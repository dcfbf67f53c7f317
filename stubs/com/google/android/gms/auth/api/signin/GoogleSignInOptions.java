// Stand-in for Google Sign-In's GoogleSignInOptions: the options carry nothing, as the stand-in
// client always hands out the device's one account.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.List;

public class GoogleSignInOptions {
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions();

    public static final class Builder {
        public Builder(GoogleSignInOptions options) {
        }

        /**
         * Ignored here; the library adds the email scope.
         */
        public Builder requestEmail() {
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions();
        }
    }

    /** The scopes asked for: none. */
    public List<Scope> getScopes() {
        return new ArrayList<>();
    }
}
