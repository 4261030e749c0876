// Stand-in for Google Mobile Ads (not the real SDK): only what the project uses.
package com.google.android.gms.ads;

/** 广告加载结果的回调。 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
