/*
 * Empty lifecycle hooks, onCreate and onDestroy, for a host of type T.
 */
package dalneria.gingkgoschool.helper;

abstract class BaseManager<T> {
    protected BaseManager() {

    }

    protected void onCreate(T host){

    }

    protected void onDestroy(T host){

    }
}
