// Stand-in for Google Mobile Ads (not the real SDK): only what the project uses.
package com.google.android.gms.ads;

/** 广告请求。 */
public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
