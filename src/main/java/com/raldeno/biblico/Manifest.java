/*
 * Holds the app-specific permission name under Manifest.permission.
 */
package com.raldeno.biblico;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE =
                "com.raldeno.biblico.permission.C2D_MESSAGE";
    }
}
