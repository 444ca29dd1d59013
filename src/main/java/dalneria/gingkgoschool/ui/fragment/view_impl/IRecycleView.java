/*
 * Extends IBaseView with one callback, success, which takes no arguments and carries no data.
 */
package dalneria.gingkgoschool.ui.fragment.view_impl;

import dalneria.gingkgoschool.ui.activity.view_impl.IBaseView;

public interface IRecycleView extends IBaseView {
    void success();
}
