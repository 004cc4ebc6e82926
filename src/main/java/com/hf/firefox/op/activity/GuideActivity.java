/*
 * Shows a four-page swipeable intro made of full-size images. Tapping the last page records that
 * the intro has been seen, opens MainActivity and closes this screen. initView first turns each
 * image resource into an ImageView in listImg and then sets the inner adapter. The adapter hands
 * out those same views, adding each to the pager when a page is needed and removing it when the
 * pager lets it go. The page-change listener has empty bodies and reacts to nothing.
 */
package com.hf.firefox.op.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.hf.firefox.op.MainActivity;
import com.hf.firefox.op.R;
import com.hf.firefox.op.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity {
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * The order here is the page order. getCount follows listImg, which is filled from this array,
     * so adding an image here adds a page.
     */
    int[] imgArray = new int[]{R.mipmap.dcinto1, R.mipmap.dcinto2, R.mipmap.dcinto3, R.mipmap.dcinto4};
    List<ImageView> listImg = new ArrayList<>();


    @Override
    protected void initView() {
        mImmersionBar
                .statusBarDarkFont(true, 0.2f)
                .navigationBarColor(R.color.white)
                .init();
        // All page views are built once, up front, and the adapter reuses them rather than
        // creating new ones, so a page keeps the same view each time it is added back.
        for (int i = 0; i < imgArray.length; i++) {
            ImageView imageView = new ImageView(this);
            imageView.setBackgroundResource(imgArray[i]);
            listImg.add(imageView);
        }
        Apagfer apagfer = new Apagfer();
        viewpager.setAdapter(apagfer);
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected Context getActivityContext() {
        return this;
    }

    @Override
    protected int getViewLayout() {
        return R.layout.activity_guide;
    }

    class Apagfer extends PagerAdapter {

        @Override
        public int getCount() {
            return listImg.size();
        }

        @Override
        @NonNull
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            container.addView(listImg.get(position));
            // Index 3 is the last of the four images, so only that page leaves the guide. If
            // imgArray changes length, this check points at a different page or at none. The
            // listener is set again each time page 3 is instantiated, replacing the earlier one.
            if (position == 3) {
                listImg.get(position).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The flag is stored as false before MainActivity is started, and finish
                        // removes the guide from the back stack.
                        SPUtils.setParam(GuideActivity.this, "isFirstGuide", false);
                        Intent intent = new Intent(GuideActivity.this, MainActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });
            }
            return listImg.get(position);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page view itself as its key, so a reference comparison
            // is enough to match them.
            return view == object;
        }
    }
}
