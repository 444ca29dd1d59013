/*
 * States a LoadEntity moves through. MyRunnable sets WAITING, LOADOMG and OVER.
 */
package dalneria.gingkgoschool.network_utils;

public  enum LoadingEnum {
    WAITING,LOADOMG,PAUSE,OVER
}
