package com.alvalio;

/**
 * Holds the C2D_MESSAGE permission name, built on the com.alvalio package prefix.
 */
public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.alvalio.permission.C2D_MESSAGE";
    }
}
