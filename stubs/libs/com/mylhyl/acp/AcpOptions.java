/*
 * Replaces AcpOptions of Acp (com.mylhyl.acp), which is not served here. Only the builder calls
 * the app makes.
 */
package com.mylhyl.acp;

/**
 * The permissions one request asks for.
 */
public class AcpOptions {
    private final String[] permissions;

    private AcpOptions(String[] permissions) {
        this.permissions = permissions;
    }

    public String[] getPermissions() {
        return permissions;
    }

    public static class Builder {
        private String[] permissions = new String[0];

        public Builder setPermissions(String... permissions) {
            this.permissions = permissions;
            return this;
        }

        public AcpOptions build() {
            return new AcpOptions(permissions);
        }
    }
}
