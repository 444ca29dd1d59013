/*
 * Builds on IBannerView by adding cancel and a getSearchResult callback that carries Commodity
 * entries.
 */
package dalneria.gingkgoschool.ui.fragment.view_impl;

import java.util.List;

import dalneria.gingkgoschool.bean.Commodity;

public interface IStoreView extends IBannerView {
    void cancel();

    void getSearchResult(List<Commodity> list);
}
