package dalneria.gingkgoschool;

import android.support.v4.view.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import dalneria.gingkgoschool.ui.activity.IndexActivity;
import dalneria.gingkgoschool.ui.activity.MainActivity;

/**
 * The README's start command: the API replacement, then the app as Android starts it
 * (MyApplication, then the launcher), walked from the first-run guide to the home tab. Each
 * screen it reaches is saved as a picture in target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppHarness {

    @Test
    public void start() throws Exception {
        System.out.println("API replacement at " + server.base());
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        System.out.println("saved " + snapshot(index, "1-guide"));
        ViewPager guide = index.findViewById(R.id.vp_view);
        guide.setCurrentItem(guide.getAdapter().getCount() - 1);
        System.out.println("saved " + snapshot(index, "2-guide-last"));
        click(index, R.id.tv_click);
        MainActivity main = follow(index, MainActivity.class);
        waitFor("the home data", () -> !loading());
        System.out.println("saved " + snapshot(main, "3-home"));
    }
}
