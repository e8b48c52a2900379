/*
 * Holds the fixed request addresses for the service, seek, items and evaluation-list endpoints,
 * each built by appending a path to one base address.
 */
package com.callenix.otherapp;

public class ApiConfig {
    private static final String testBaseUrl = "http://test.play-platform.example/";
    private static final String releaseBaseUrl = "https://www.play-platform.example/";
    /**
     * The endpoint constants below are concatenated once at class initialization, so pointing at
     * the test address only works by changing this initializer.
     */
    private static String baseUrl = releaseBaseUrl;
    public static final String serviceUrl = baseUrl + "dj/api/app_v1/service";
    public static final String seekUrl = baseUrl + "dj/api/app_v1/seek";
    public static final String itemsUrl = baseUrl + "dj/api/app_v1/items";
    public static final String evaluationListsUrl = baseUrl + "dj/api/app_v1/evaluation_lists";
}
