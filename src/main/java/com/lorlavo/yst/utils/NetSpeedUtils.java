package com.lorlavo.yst.utils;

import android.content.Context;
import android.net.TrafficStats;
import android.os.Handler;
import android.os.Looper;

/**
 * Measures this app's download speed: once startShow() is called, reports the bytes received in
 * the last second, as "N KB/s", every second on the main thread until stopShow().
 */
public class NetSpeedUtils {

    public final Handler mHandler = new Handler(Looper.getMainLooper());
    public final int mUid;
    public long mLastRxBytes;
    public OnGetNetSpeedListener mOnGetNetSpeedListener;

    public final Runnable mSpeedRunnable = new Runnable() {
        @Override
        public void run() {
            long rxBytes = TrafficStats.getUidRxBytes(mUid);
            long speed = Math.max(0, rxBytes - mLastRxBytes) / 1024;
            mLastRxBytes = rxBytes;
            mOnGetNetSpeedListener.onGetNetSpeed(speed + " KB/s");
            mHandler.postDelayed(this, 1000);
        }
    };

    public NetSpeedUtils(Context context) {
        mUid = context.getApplicationInfo().uid;
    }

    public void setOnGetNetSpeedListener(OnGetNetSpeedListener onGetNetSpeedListener) {
        mOnGetNetSpeedListener = onGetNetSpeedListener;
    }

    /**
     * The first report comes one second after this call, so the listener may be set just after it.
     */
    public void startShow() {
        mLastRxBytes = TrafficStats.getUidRxBytes(mUid);
        mHandler.removeCallbacks(mSpeedRunnable);
        mHandler.postDelayed(mSpeedRunnable, 1000);
    }

    public void stopShow() {
        mHandler.removeCallbacks(mSpeedRunnable);
    }

    public interface OnGetNetSpeedListener {
        void onGetNetSpeed(String speed);
    }
}
