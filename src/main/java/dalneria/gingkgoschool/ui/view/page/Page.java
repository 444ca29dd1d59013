package dalneria.gingkgoschool.ui.view.page;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A scrolling page of a PageContainer. When it is scrolled to its end, a further pull up moves the
 * container on to its next page.
 */
public class Page extends ScrollView {

    public Page(Context context) {
        super(context);
    }

    public Page(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Page(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
