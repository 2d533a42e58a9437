/*
 * Holds the package's C2D_MESSAGE permission name as a string constant.
 */
package com.ixritra.adventuregolf.awesome;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.ixritra.adventuregolf.awesome.permission.C2D_MESSAGE";
    }
}
