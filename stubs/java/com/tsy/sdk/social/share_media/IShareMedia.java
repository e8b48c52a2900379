// Stand-in for SocialSDK (tsy, com.tsy.sdk.social.share_media.IShareMedia), not served by any
// registry: the common type of the share contents.
package com.tsy.sdk.social.share_media;

public interface IShareMedia {
}
