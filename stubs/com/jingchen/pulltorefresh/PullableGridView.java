// Replacement for com.jingchen.pulltorefresh.PullableGridView (from a pull-to-refresh library that
// no package registry serves). The grid that PullToRefreshLayout pulls; that layout reads whether
// the grid is at its top or end from the grid's own scroll state, so no extra members are needed.
package com.jingchen.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class PullableGridView extends GridView {

    public PullableGridView(Context context) {
        super(context);
    }

    public PullableGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullableGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
