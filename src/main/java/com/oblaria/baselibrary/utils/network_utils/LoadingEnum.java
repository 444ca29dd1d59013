/*
 * States a LoadEntity transfer moves through: WAITING, LOADOMG, PAUSE, OVER.
 */
package com.oblaria.baselibrary.utils.network_utils;

public enum LoadingEnum {
    WAITING, LOADOMG, PAUSE, OVER
}
