// Small replacement for Tencent's demo beauty panel module: what the panel shows.
package com.tencent.liteav.demo.beauty.model;

public class BeautyInfo {

    private final TabInfo mTabInfo;

    private String mBeautyBg;

    public BeautyInfo(TabInfo tabInfo) {
        mTabInfo = tabInfo;
    }

    public TabInfo getTabInfo() {
        return mTabInfo;
    }

    public String getBeautyBg() {
        return mBeautyBg;
    }

    public void setBeautyBg(String beautyBg) {
        mBeautyBg = beautyBg;
    }
}
