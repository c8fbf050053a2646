/*
 * Exposes one permission name as a compile-time string constant.
 */
package com.drateno.hanglinerescue.mi;

public final class Manifest {
  public static final class permission {
    public static final String TT_PANGOLIN = "com.drateno.hanglinerescue.mi.openadsdk.permission.TT_PANGOLIN";
  }
}
