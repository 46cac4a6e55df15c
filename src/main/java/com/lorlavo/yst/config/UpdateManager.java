/*
 * Downloads an APK from a URL into the app cache directory on a background thread, then launches
 * the system installer. DownloadApkThread streams the file, updates the shared progress field and
 * posts codes to a main-looper Handler: 0 for progress, 1 for completion, 2 for failure. The
 * Handler forwards these to the optional listener and calls installApk on completion. onCancel
 * interrupts the thread, which ends the loop before the next chunk.
 */
package com.lorlavo.yst.config;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.lorlavo.yst.listener.OnProgressChangeListener;
import com.lorlavo.yst.utils.SKLog;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

public class UpdateManager {
    /**
     * A fixed name, so each download overwrites the previous file.
     */
    public final String appName = "ystGarden.apk";
    public final Context mContext;
    //页面更新进度条
    public int progress;

    //下载链接
    public final String downLoadUrl;
    public DownloadApkThread downloadApkThread;
    /**
     * Set by startUpdate. The download thread and installApk both build the file path from it, so
     * it must be set before either runs.
     */
    public String mCache;

    public UpdateManager(Context context, String url) {
        this.mContext = context;
        this.downLoadUrl = url;
    }

    /**
     * Description: 开始更新
     */
    public void startUpdate() {
        if (TextUtils.isEmpty(downLoadUrl)) {
            return;
        }
        mCache = getDownPath(this.mContext);
        if (null != mCache) {
            downloadApk();
        }
    }

    /**
     * Returns null when the cache directory is missing or lacks read, write or execute access;
     * startUpdate then does nothing.
     */
    public static String getDownPath(Context context) {
        File dir = context.getCacheDir();

        if (null != dir) {
            boolean readPermission = dir.canRead();
            boolean writePermission = dir.canWrite();
            boolean execPermission = dir.canExecute();
            if (!readPermission || !writePermission || !execPermission) {
                return null;
            }
            return dir.getPath();
        }
        return null;
    }

    /**
     * Description: 创建线程下载更新
     */
    public final void downloadApk() {
        downloadApkThread = new DownloadApkThread();
        downloadApkThread.start();
    }

    public OnProgressChangeListener listener;
    /**
     * Bound to the main looper, so listener calls and the installer launch run on the UI thread
     * even though the download thread sends the messages.
     */
    public final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    if (listener != null) {
                        listener.onProgressChanged(progress);
                    }
                    break;
                case 1:
                    installApk();
			        if (listener != null) {
                        listener.onCompleted();
                    }
					break;
                case 2:
                    if (listener != null) {
                        listener.onFailed();
                    }
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    public void setOnProgressChange(OnProgressChangeListener listener) {
        this.listener = listener;
    }

    public class DownloadApkThread extends Thread {
        private DownloadApkThread() {
        }

        @Override
        public void run() {
            FileOutputStream outputStream = null;
            InputStream inputStream = null;
            HttpURLConnection connection = null;
            try {
                File updateFile = new File(mCache, appName);
                outputStream = new FileOutputStream(updateFile);
                URL url = new URL(downLoadUrl);
                connection = (HttpURLConnection) url.openConnection();
                // Identity encoding asks the server not to compress the body, so the content
                // length matches the bytes read for progress.
                connection.setRequestProperty("Accept-Encoding", "identity");
                connection.connect();
                int length = connection.getContentLength();
                inputStream = connection.getInputStream();

                int count = 0;
                byte buf[] = new byte[1024];
                do {
                    int readCount = inputStream.read(buf);
                    count += readCount;
                    // A whole percentage; for example, 512000 of 1024000 bytes gives 50.
                    progress = (int) (((float) count / length) * 100);
                    //更新进度条显示
                    mHandler.sendEmptyMessage(0);
                    // read returns -1 at end of stream, so completion is posted and the loop
                    // exits. An interrupt ends the loop without posting any message.
                    if (readCount <= 0) {
                        mHandler.sendEmptyMessage(1);
                        break;
                    }
                    outputStream.write(buf, 0, readCount);
                } while (!isInterrupted());
            } catch (Exception e) {
                SKLog.e("Exception: "+e);
                // Any exception, including a bad URL or a failure to create the file, posts code
                // 2, and the partly written file is left in place.
                mHandler.sendEmptyMessage(2);
            } finally {
                close(outputStream);
                close(inputStream);
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }
    }

    public static void close(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException e) {
            SKLog.e("IOException: "+e);
        }
    }

    public void onCancel(){
        SKLog.d("interrupt: called");
        if (downloadApkThread != null) {
            downloadApkThread.interrupt();
        }
    }

    /**
     * Runs a shell chmod with mode 705 on the path. A failure to start the process is logged and
     * ignored, and the exit status is not checked.
     */
    public static void chmod(String path){
        try {
            path = "chmod 705 " + path;
            Runtime runtime = Runtime.getRuntime();
            runtime.exec(path);
        } catch (IOException e) {
            SKLog.e("IOException: "+e);
        }
    }

    /**
     * Description: 更新apk
     */
    public final void installApk() {
        File updateFile = new File(mCache, appName);
        if (!updateFile.exists()) {
            return;
        }
        Intent installIntent = new Intent(Intent.ACTION_VIEW);
        installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri apkUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            apkUri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileProvider", updateFile);
            installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }else{
            apkUri = Uri.fromFile(updateFile);
        }
        installIntent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        chmod(updateFile.getAbsolutePath());

        List<ResolveInfo> resInfoList = mContext
                .getPackageManager()
                .queryIntentActivities(installIntent, PackageManager.MATCH_DEFAULT_ONLY);
        // Grants URI access to every activity that can handle the install intent before starting
        // it.
        for (ResolveInfo resolveInfo : resInfoList) {
            String packageName = resolveInfo.activityInfo.packageName;
            mContext.grantUriPermission(packageName, apkUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION |
                    Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        mContext.startActivity(installIntent);
    }
}
