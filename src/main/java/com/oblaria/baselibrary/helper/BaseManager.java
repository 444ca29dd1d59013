/*
 * Base for managers: a protected constructor, plus create and destroy hooks that do nothing.
 */
package com.oblaria.baselibrary.helper;

abstract class BaseManager<T> {

    protected BaseManager() {
    }

    protected void onCreate(T context) {

    }

    protected void onDestroy(T context) {

    }
}
