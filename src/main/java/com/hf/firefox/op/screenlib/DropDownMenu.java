package com.hf.firefox.op.screenlib;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Filter bar: one tab per menu above a content view. A tap on a tab drops that menu's list over
 * the content (a second tap, or a tap on the dimmed rest, closes it). Choosing an entry closes the
 * list, shows the entry on the tab (the first entry, which clears the filter, shows the menu's
 * title again) and tells the listener.
 * <p>
 * Each menu is a map whose "type_value" holds the entries as a String[]. Children declared inside
 * the menu in a layout are shown below the tabs, above the content view.
 */
public class DropDownMenu extends LinearLayout {

    private final LinearLayout tabMenuView;
    private final FrameLayout containerView;
    private View maskView;
    private FrameLayout popupMenuViews;
    private final List<String> titles = new ArrayList<>();
    private final List<ListView> menuViews = new ArrayList<>();
    /**
     * Index of the open menu, or -1 when all are closed.
     */
    private int currentTabPosition = -1;
    private OnDefultMenuSelectListener menuSelectListener;

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tabMenuView = new LinearLayout(context);
        tabMenuView.setOrientation(HORIZONTAL);
        tabMenuView.setBackgroundColor(Color.WHITE);
        addView(tabMenuView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(44)));
        View line = new View(context);
        line.setBackgroundColor(Color.parseColor("#DDDDDD"));
        addView(line, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        containerView = new FrameLayout(context);
        addView(containerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children from the layout come after the tab bar, the line and the container.
        while (getChildCount() > 3) {
            View child = getChildAt(3);
            removeViewAt(3);
            containerView.addView(child);
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Builds the tabs and their lists from the menu titles and maps, and puts contentView under
     * them. Meant to be called once.
     */
    public void setDropDownMenu(List<String> tabTexts, List<HashMap<String, Object>> menus, View contentView) {
        titles.addAll(tabTexts);
        containerView.addView(contentView, 0, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        maskView = new View(getContext());
        maskView.setBackgroundColor(Color.parseColor("#88000000"));
        maskView.setVisibility(GONE);
        maskView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
            }
        });
        containerView.addView(maskView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        popupMenuViews = new FrameLayout(getContext());
        popupMenuViews.setVisibility(GONE);
        containerView.addView(popupMenuViews, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        for (int i = 0; i < tabTexts.size(); i++) {
            addTab(i, tabTexts.get(i));
            addMenuList(i, (String[]) menus.get(i).get("type_value"));
        }
    }

    private void addTab(final int index, String text) {
        TextView tab = new TextView(getContext());
        tab.setText(text);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine(true);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tab.setTextColor(Color.parseColor("#333333"));
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                switchMenu(index);
            }
        });
        tabMenuView.addView(tab, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
    }

    private void addMenuList(final int index, final String[] entries) {
        ListView listView = new ListView(getContext());
        listView.setBackgroundColor(Color.WHITE);
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, entries));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setTabText(index, position == 0 ? titles.get(index) : entries[position]);
                closeMenu();
                if (menuSelectListener != null) {
                    menuSelectListener.onSelectDefaultMenu(index, position, entries[position]);
                }
            }
        });
        listView.setVisibility(GONE);
        popupMenuViews.addView(listView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        menuViews.add(listView);
    }

    /**
     * Opens the menu at index, or closes it when it is the open one.
     */
    private void switchMenu(int index) {
        if (currentTabPosition == index) {
            closeMenu();
            return;
        }
        for (int i = 0; i < menuViews.size(); i++) {
            menuViews.get(i).setVisibility(i == index ? VISIBLE : GONE);
            ((TextView) tabMenuView.getChildAt(i)).setTextColor(
                    Color.parseColor(i == index ? "#2F7CF6" : "#333333"));
        }
        popupMenuViews.setVisibility(VISIBLE);
        maskView.setVisibility(VISIBLE);
        currentTabPosition = index;
    }

    private void setTabText(int index, String text) {
        ((TextView) tabMenuView.getChildAt(index)).setText(text);
    }

    private void closeMenu() {
        if (currentTabPosition != -1) {
            ((TextView) tabMenuView.getChildAt(currentTabPosition)).setTextColor(Color.parseColor("#333333"));
            menuViews.get(currentTabPosition).setVisibility(GONE);
            popupMenuViews.setVisibility(GONE);
            maskView.setVisibility(GONE);
            currentTabPosition = -1;
        }
    }

    /**
     * Replaces the listener; the menu reports each choice to the last one given.
     */
    public void addMenuSelectListener(OnDefultMenuSelectListener listener) {
        menuSelectListener = listener;
    }

    public interface OnDefultMenuSelectListener {
        /**
         * index is the menu, pos the chosen entry in it and clickstr that entry's text.
         */
        void onSelectDefaultMenu(int index, int pos, String clickstr);
    }
}
