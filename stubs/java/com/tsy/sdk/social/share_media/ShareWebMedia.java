// Stand-in for SocialSDK (tsy, com.tsy.sdk.social.share_media.ShareWebMedia), not served by any
// registry: a web-page share with the fields the app sets and reads.
package com.tsy.sdk.social.share_media;

import android.graphics.Bitmap;

public class ShareWebMedia implements IShareMedia {
    private String webPageUrl;
    private String title;
    private String description;
    private Bitmap thumb;

    public String getWebPageUrl() {
        return webPageUrl;
    }

    public void setWebPageUrl(String webPageUrl) {
        this.webPageUrl = webPageUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setThumb(Bitmap thumb) {
        this.thumb = thumb;
    }
}
