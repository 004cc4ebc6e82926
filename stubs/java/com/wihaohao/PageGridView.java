// Stand-in for the PageGridView library's PageGridView (com.wihaohao), which is not served.
// A ViewPager whose pages are grids of the items given to setData: android:numColumns items a row
// (default 4), android:rowCount rows a page (default 2). Each item's cell is inflated from the
// layout named by android:layout (every layout of the app names one) and filled by the item's
// setItemView. A tap on a cell tells the OnItemClickListener the item's position in the data.
package com.wihaohao;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class PageGridView extends ViewPager {

    private final int itemLayout;
    private final int numColumns;
    private final int rowCount;
    private List<? extends ItemModel> datas = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public PageGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemLayout = readAttribute(context, attrs, android.R.attr.layout, 0, true);
        numColumns = readAttribute(context, attrs, android.R.attr.numColumns, 4, false);
        rowCount = readAttribute(context, attrs, android.R.attr.rowCount, 2, false);
    }

    private static int readAttribute(Context context, AttributeSet attrs, int attr, int defValue, boolean resource) {
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{attr});
        int value = resource ? array.getResourceId(0, defValue) : array.getInt(0, defValue);
        array.recycle();
        return value;
    }

    /** An item of the grid. */
    public abstract static class ItemModel {

        /** The icon and the text of a cell built without an item layout, which this stand-in
         * does not build: the app's items fill their cells in setItemView. */
        protected abstract void setIcon(ImageView imageView);

        protected abstract String getItemName();

        /** Fills a cell inflated from the item layout. */
        public void setItemView(View view) {
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public List<? extends ItemModel> getDatas() {
        return datas;
    }

    public void setData(List<? extends ItemModel> data) {
        this.datas = data == null ? new ArrayList<ItemModel>() : data;
        int pageSize = numColumns * rowCount;
        List<View> pages = new ArrayList<>();
        for (int start = 0; start < datas.size(); start += pageSize) {
            pages.add(makePage(start, Math.min(start + pageSize, datas.size())));
        }
        setAdapter(new PagesAdapter(pages));
        requestLayout();
    }

    private View makePage(int start, int end) {
        LinearLayout page = new LinearLayout(getContext());
        page.setOrientation(LinearLayout.VERTICAL);
        LinearLayout row = null;
        for (int i = start; i < end; i++) {
            if ((i - start) % numColumns == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(LinearLayout.HORIZONTAL);
                page.addView(row, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            View cell = LayoutInflater.from(getContext()).inflate(itemLayout, row, false);
            datas.get(i).setItemView(cell);
            final int position = i;
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position);
                    }
                }
            });
            row.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        // Empty cells keep the last row's items as wide as the others.
        while (row != null && row.getChildCount() < numColumns) {
            row.addView(new View(getContext()), new LinearLayout.LayoutParams(0, 0, 1));
        }
        return page;
    }

    /** Wraps its height around the tallest page unless the layout fixes it. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The first pass lets the pager add its pages.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int height = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = Math.max(height, child.getMeasuredHeight());
            }
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    private static class PagesAdapter extends PagerAdapter {
        private final List<View> pages;

        PagesAdapter(List<View> pages) {
            this.pages = pages;
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(pages.get(position));
            return pages.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
