// Small replacement for Tencent's demo beauty panel module: a tab of items.
package com.tencent.liteav.demo.beauty.model;

import java.util.List;

public class TabInfo {

    private final List<ItemInfo> mItems;

    public TabInfo(List<ItemInfo> items) {
        mItems = items;
    }

    public List<ItemInfo> getItems() {
        return mItems;
    }
}
