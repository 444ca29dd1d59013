/*
 * Screen contract that receives search results as a plain string list.
 */
package dalneria.gingkgoschool.ui.activity.view_impl;

import java.util.List;

public interface IShopSearchView extends IBaseView {
    void getSearchResult(List<String> result);
}
