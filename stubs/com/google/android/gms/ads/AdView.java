// Stand-in for Google Mobile Ads (not the real SDK): only what the project uses.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** 广告位。这里没有广告服务：loadAd 得不到广告，稍后在主线程上报 onAdFailedToLoad，视图保持空白。 */
public class AdView extends FrameLayout {
    /** 对应 SDK 的 ERROR_CODE_NO_FILL：没有可用的广告。 */
    private static final int NO_FILL = 3;
    private AdListener adListener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        // 回调时才读取监听器，所以 loadAd 之后才设置的监听器也能收到
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override public void run() {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(NO_FILL);
                }
            }
        });
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }
}
