/*
 * Builds the bottom-tab setup and the fragments behind it. One shared static list of TabBarBean
 * drives both getFragments, which creates one fragment per entry chosen by its tag, and
 * getTabView, which builds the tab view for a position from the same entry. Both must therefore
 * see the same list in the same order for tabs and pages to line up, and setTabBarBeanList has to
 * run before either is called. A fixed four-tab set comes from getMjTabBarBeanList, and its
 * fragments come from getFragmentsVest in the same order.
 */
package com.hf.firefox.op.bean.generator;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hf.firefox.op.R;
import com.hf.firefox.op.fragment.HomeFragment;
import com.hf.firefox.op.fragment.LoanFragment;
import com.hf.firefox.op.fragment.MineFragment;
import com.hf.firefox.op.fragment.WebViewFragment;
import com.hf.firefox.op.fragment.mj.MjClassifyFragment;
import com.hf.firefox.op.fragment.mj.MjHomeFragment;
import com.hf.firefox.op.fragment.mj.MjMineFragment;
import com.hf.firefox.op.fragment.mj.MjShoppingCartFragment;
import com.hf.firefox.op.utils.PhoneUtils;

import java.util.ArrayList;
import java.util.List;

public class DataGenerator {

    /**
     * Static and mutable, so every caller shares it; it starts empty, so getFragments returns an
     * empty list until it is set.
     */
    public static List<TabBarBean> tabBarBeanList = new ArrayList<>();

    public static List<Fragment> getFragments() {
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < tabBarBeanList.size(); i++) {
            // Tags are compared as exact strings; a null tag makes the switch throw a
            // NullPointerException.
            switch (tabBarBeanList.get(i).getTag()) {
                case "index":
                    fragments.add(new HomeFragment());
                    break;
                case "mine":
                    fragments.add(new MineFragment());
                    break;
                case "loan":
                    fragments.add(new LoanFragment());
                    break;
                // Any other tag, such as "mjHome", gets a WebViewFragment, so exactly one fragment
                // is added for each tab entry.
                default:
                    fragments.add(new WebViewFragment());
                    break;
            }
        }
        return fragments;
    }


    /**
     * The order must match getMjTabBarBeanList: index 0 home, 1 classify, 2 cart, 3 mine.
     */
    public static List<Fragment> getFragmentsVest() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new MjHomeFragment());
        fragments.add(new MjClassifyFragment());
        fragments.add(new MjShoppingCartFragment());
        fragments.add(new MjMineFragment());
        return fragments;
    }


    public static View getTabView(Context context, int position) {
        RequestOptions options = new RequestOptions().centerCrop();

        // The view is inflated without a parent; position must be a valid index into the shared
        // list, or the get calls below throw.
        View view = LayoutInflater.from(context).inflate(R.layout.item_main_tablayout, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.tab_image);
        // Remote icon if one is set, otherwise the local drawable resource
        Glide.with(context)
                .load(PhoneUtils.checkIsNotNull(getTabBarBeanList().get(position).getIcon_url()) ?
                        getTabBarBeanList().get(position).getIcon_url() : getTabBarBeanList().get(position).getImg_resources())
                .apply(options).into(imageView);
        // The title comes from the same entry as the icon, so text and image always belong to one
        // tab.
        TextView textView = view.findViewById(R.id.tab_title);
        textView.setText(getTabBarBeanList().get(position).getName());
        return view;
    }

    public static List<TabBarBean> getTabBarBeanList() {
        return tabBarBeanList;
    }

    /**
     * Stores the given reference without copying it, so later changes to the caller's list also
     * change the tabs and fragments built here.
     */
    public static void setTabBarBeanList(List<TabBarBean> tabBarBeanList) {
        DataGenerator.tabBarBeanList = tabBarBeanList;
    }

    /**
     * 底部四个菜单
     */
    public static List<TabBarBean> getMjTabBarBeanList() {
        // A new list is built on each call. Its tags (mjHome, mjClassify, mjCart, mjMine) match
        // none of the cases in getFragments, so passing this list there would yield four
        // WebViewFragments; the matching pages come from getFragmentsVest.
        List<TabBarBean> list = new ArrayList<>();

        TabBarBean tabBarBean0 = new TabBarBean();
        tabBarBean0.setName("首页");
        tabBarBean0.setImg_resources(R.mipmap.mj_menu_icon_home_normal);
        tabBarBean0.setSelected_img_resources(R.mipmap.mj_menu_icon_home_selected);
        tabBarBean0.setTag("mjHome");

        TabBarBean tabBarBean1 = new TabBarBean();
        tabBarBean1.setName("分类");
        tabBarBean1.setImg_resources(R.mipmap.mj_menu_icon_product_normal);
        tabBarBean1.setSelected_img_resources(R.mipmap.mj_menu_icon_product_selected);
        tabBarBean1.setTag("mjClassify");

        TabBarBean tabBarBean2 = new TabBarBean();
        tabBarBean2.setName("购物车");
        tabBarBean2.setImg_resources(R.mipmap.mj_menu_icon_cart_normal);
        tabBarBean2.setSelected_img_resources(R.mipmap.mj_menu_icon_cart_selected);
        tabBarBean2.setTag("mjCart");

        TabBarBean tabBarBean3 = new TabBarBean();
        tabBarBean3.setName("个人中心");
        tabBarBean3.setImg_resources(R.mipmap.mj_menu_icon_me_normal);
        tabBarBean3.setSelected_img_resources(R.mipmap.mj_menu_icon_me_selected);
        tabBarBean3.setTag("mjMine");

        list.add(tabBarBean0);
        list.add(tabBarBean1);
        list.add(tabBarBean2);
        list.add(tabBarBean3);
        return list;
    }
}
