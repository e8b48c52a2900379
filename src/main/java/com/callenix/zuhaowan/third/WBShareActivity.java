/*
 * Subclasses the SDK share-callback activity unchanged, inheriting all its callback handling.
 */
package com.callenix.zuhaowan.third;

import com.tsy.sdk.social.sina.WBShareCallbackActivity;

public class WBShareActivity extends WBShareCallbackActivity {

}
