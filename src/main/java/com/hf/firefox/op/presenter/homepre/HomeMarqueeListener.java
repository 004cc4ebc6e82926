/*
 * Callback that receives the marquee text lines from HomeNet, called only when the list is
 * non-null.
 */
package com.hf.firefox.op.presenter.homepre;

import java.util.List;

interface HomeMarqueeListener {
    void marqueeData(List<String> strings);
}
