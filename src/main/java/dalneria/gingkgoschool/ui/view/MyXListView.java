package dalneria.gingkgoschool.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.yujin.view.XListView;

/**
 * An XListView that shows every row at full height, for use inside a ScrollView; more rows are
 * loaded through its footer.
 */
public class MyXListView extends XListView {

    public MyXListView(Context context) {
        super(context);
    }

    public MyXListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
