/*
 * Result callbacks from MjCollectionNet after it parses the collection list, splitting the outcome
 * into a non-empty list or empty.
 */
package com.hf.firefox.op.presenter.mj.collection;

import com.hf.firefox.op.bean.mj.MjCollectionBean;

import java.util.List;

public interface MjCollectionListenter {

    void successCollectionList(List<MjCollectionBean> list);

    void emptyCollectionList();
}
