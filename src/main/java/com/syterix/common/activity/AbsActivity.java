/*
 * Fixes the setup order for every screen: record the context, inflate the subclass's layout, then
 * run main(), so main() can already find its views and use mContext.
 */
package com.syterix.common.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

/**
 * Base of the app's screens: sets the layout from getLayoutId(), then calls main().
 */
public abstract class AbsActivity extends Activity {

    protected Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(getLayoutId());
        main();
    }

    protected abstract int getLayoutId();

    protected abstract void main();
}
