/*
 * Shows the about screen and fills a label with the installed app's version name, formatted into
 * the curPageInfo string resource.
 */
package dalneria.gingkgoschool.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.widget.TextView;

import butterknife.Bind;

import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.ui.view.CommonTitleView;

/**
 * 关于“CINKGOschool”
 */
public class AboutSinkgoSchoolActivity extends AppCompatBaseActivity {
    @Bind(R.id.title)
    CommonTitleView title;


    @Bind(R.id.tv_versions)
    TextView tvVersions;

    /**
     * Static entry point so callers need not build the Intent themselves.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, AboutSinkgoSchoolActivity.class));
    }

    @Override
    public int contentView() {
        return R.layout.activity_about_sinkgoschool;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        PackageManager pm = getPackageManager();
        PackageInfo info = null;
        try {
            // Flag 0 asks only for the basic package fields, which include versionName, for this
            // app's own package.
            info = pm.getPackageInfo(getPackageName(), 0);
            String version = info.versionName;
            tvVersions.setText(String.format(getResources().getString(R.string.curPageInfo), version));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are passed on to the title view, which receives only the request code
        // and the grant results.
        title.onRequestPermissionsResult(requestCode, grantResults);
    }
}
