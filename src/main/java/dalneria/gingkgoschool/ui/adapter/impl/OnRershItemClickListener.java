/*
 * Callback for an item click that reports the clicked item as an int tag.
 */
package dalneria.gingkgoschool.ui.adapter.impl;

public interface OnRershItemClickListener {

    /**
     * item点击事件
     */
    void onItemClik(int tag);
}
