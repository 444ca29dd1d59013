/*
 * Holds the permission name strings JPUSH_MESSAGE and MIPUSH_RECEIVE, each prefixed with the app's
 * package name.
 */
package dalneria.gingkgoschool;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE
        = "dalneria.gingkgoschool.permission.JPUSH_MESSAGE";
    public static final String MIPUSH_RECEIVE ="dalneria.gingkgoschool.permission.MIPUSH_RECEIVE";
  }
}
