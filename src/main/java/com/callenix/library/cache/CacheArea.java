package com.callenix.library.cache;

/**
 * Storage areas of DFCache; each is its own MMKV file, named by getArea.
 */
public enum CacheArea {
    APP("app"),
    USER("user");

    private final String area;

    CacheArea(String area) {
        this.area = area;
    }

    public String getArea() {
        return area;
    }
}
