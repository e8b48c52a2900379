/*
 * Holds the voice-play endpoint URLs, each made by appending a path to the server base.
 */
package com.callenix.otherapp;

public class OtherApi {
    /**
     * The endpoint constants are concatenated once, at class initialization, from whatever base
     * this field holds at that moment.
     */
    private static String PLAY_SERVER_URL = "https://www.voiceplay.example/";
    private static final String PLAY_TEST_SERVER = "http://test.voiceplay.example/";
    private static final String PLAY_FINAL_SERVER = "https://www.voiceplay.example/";

    //首页详情
    public static final String GET_PLAY_BANNER = PLAY_SERVER_URL + "dj/api/app_v1/service";

    //语音游戏列表
    public static final String POST_PLAY_LIST = PLAY_SERVER_URL + "dj/api/app_v1/seek";

    //语音列表详情
    public static final String POST_PLAY_ITEM = PLAY_SERVER_URL + "dj/api/app_v1/items";

    //语音列表评价
    public static final String POST_PLAY_EVALUATION_LIST = PLAY_SERVER_URL + "dj/api/app_v1/evaluation_lists";

}
