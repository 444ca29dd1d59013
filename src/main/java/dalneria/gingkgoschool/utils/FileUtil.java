package dalneria.gingkgoschool.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.webkit.MimeTypeMap;

import java.io.File;

import dalneria.gingkgoschool.app.MyApplication;

/**
 * Where downloads are saved and how a saved file is opened.
 */
public class FileUtil {

    /**
     * The app's download folder (external files when mounted, else internal), created if needed.
     */
    public static String getFileDir() {
        Context context = MyApplication.mMyApplicationContext;
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = new File(context.getFilesDir(), "download");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * The last path segment of the url, without query or fragment.
     */
    public static String getFileName(String url) {
        String name = url;
        int cut = name.indexOf('?');
        if (cut >= 0) {
            name = name.substring(0, cut);
        }
        cut = name.indexOf('#');
        if (cut >= 0) {
            name = name.substring(0, cut);
        }
        return name.substring(name.lastIndexOf('/') + 1);
    }

    /**
     * Opens the file with the app that handles its type; an .apk goes to the package installer.
     * The file is handed on as a content Uri of the app's FileProvider, for a file Uri may not
     * leave the app.
     */
    public static void openFile(Context context, File file) {
        String name = file.getName();
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        String type = "apk".equals(ext) ? "application/vnd.android.package-archive"
                : MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file), type == null ? "*/*" : type);
        context.startActivity(intent);
    }
}
