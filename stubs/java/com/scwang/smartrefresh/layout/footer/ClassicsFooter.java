// Stand-in for SmartRefreshLayout 1.x's com.scwang.smartrefresh.layout.footer.ClassicsFooter
// (library not served): a line of text under the list, shown while more items load and once
// there are no more; hidden otherwise. While it says there is no more data, load-more is off.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class ClassicsFooter extends TextView {
    private boolean noMoreData;

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        setVisibility(View.GONE);
    }

    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        showLoading(false);
    }

    public boolean isNoMoreData() {
        return noMoreData;
    }

    /** Called by the refresh layout when a load-more starts (true) or ends (false). */
    public void showLoading(boolean loading) {
        if (loading) {
            setText("正在加载...");
        } else if (noMoreData) {
            setText("没有更多数据了");
        }
        setVisibility(loading || noMoreData ? View.VISIBLE : View.GONE);
    }
}
