// Stand-in for SocialSDK (tsy, com.tsy.sdk.social.share_media.ShareTextMedia), not served by any
// registry: a plain-text share.
package com.tsy.sdk.social.share_media;

public class ShareTextMedia implements IShareMedia {
    private String text;

    public void setText(String text) {
        this.text = text;
    }
}
