package com.hf.firefox.op.views.aleretview;

/**
 * A tap on an AlertView entry: o is the AlertView, position the entry's index in others, or -1
 * for cancel.
 */
public interface OnItemClickListener {
    void onItemClick(Object o, int position);
}
