// Small replacement for Tencent's demo beauty panel: a button per item, a level bar (0..9) and a close button.
package com.tencent.liteav.demo.beauty.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.liteav.demo.beauty.model.BeautyInfo;
import com.tencent.liteav.demo.beauty.model.ItemInfo;
import com.tencent.liteav.demo.beauty.model.TabInfo;

import java.util.List;

public class BeautyPanel extends LinearLayout {

    public interface OnBeautyListener {
        boolean onClose();

        void onTabChange(TabInfo tabInfo, int position);

        boolean onClick(TabInfo tabInfo, int tabPosition, ItemInfo itemInfo, int itemPosition);

        boolean onLevelChanged(TabInfo tabInfo, int tabPosition, ItemInfo itemInfo, int itemPosition, int beautyLevel);
    }

    private final LinearLayout mItemLayout;

    private final SeekBar mSeekBar;

    private TabInfo mTabInfo;

    private ItemInfo mItemInfo;

    private TXBeautyManager mBeautyManager;

    private OnBeautyListener mOnBeautyListener;

    public BeautyPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mItemLayout = new LinearLayout(context);
        addView(mItemLayout);
        mSeekBar = new SeekBar(context);
        mSeekBar.setMax(9);
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    setLevel(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {}
        });
        addView(mSeekBar);
        Button close = new Button(context);
        close.setText("Close");
        close.setOnClickListener(v -> mOnBeautyListener.onClose());
        addView(close);
    }

    public BeautyInfo getDefaultBeautyInfo() {
        return new BeautyInfo(new TabInfo(List.of(new ItemInfo("Smooth"), new ItemInfo("Whiteness"), new ItemInfo("Ruddy"))));
    }

    public void setBeautyInfo(BeautyInfo beautyInfo) {
        setBackgroundColor(Color.parseColor(beautyInfo.getBeautyBg()));
        mTabInfo = beautyInfo.getTabInfo();
        mItemInfo = mTabInfo.getItems().get(0);
        for (ItemInfo itemInfo : mTabInfo.getItems()) {
            Button item = new Button(getContext());
            item.setText(itemInfo.getName());
            item.setOnClickListener(v -> {
                // Tab position is always 0, since this stub has one tab; the demo panel has
                // several.
                if (!mOnBeautyListener.onClick(mTabInfo, 0, itemInfo, mTabInfo.getItems().indexOf(itemInfo))) {
                    mItemInfo = itemInfo;
                    mSeekBar.setProgress(itemInfo.getLevel());
                }
            });
            mItemLayout.addView(item);
        }
    }

    public void setBeautyManager(TXBeautyManager beautyManager) {
        mBeautyManager = beautyManager;
    }

    public void setOnBeautyListener(OnBeautyListener listener) {
        mOnBeautyListener = listener;
    }

    private void setLevel(int level) {
        if (mOnBeautyListener.onLevelChanged(mTabInfo, 0, mItemInfo, mTabInfo.getItems().indexOf(mItemInfo), level)) {
            return;
        }
        mItemInfo.setLevel(level);
        if (mBeautyManager == null) {
            return;
        }
        switch (mItemInfo.getName()) {
            case "Smooth":
                mBeautyManager.setBeautyLevel(level);
                break;
            case "Whiteness":
                mBeautyManager.setWhitenessLevel(level);
                break;
            case "Ruddy":
                mBeautyManager.setRuddyLevel(level);
                break;
        }
    }
}
