// Small replacement for Tencent's demo beauty panel module: one effect and its level.
package com.tencent.liteav.demo.beauty.model;

public class ItemInfo {

    private final String mName;

    private int mLevel;

    public ItemInfo(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }

    public int getLevel() {
        return mLevel;
    }

    public void setLevel(int level) {
        mLevel = level;
    }
}
