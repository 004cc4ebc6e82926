/*
 * Package-private callback that carries the list of strings for the carousel.
 */
package com.hf.firefox.op.presenter.taskcenterpre;

import java.util.List;

 interface ActiveCarouselsListener {
    void activeCarousels(List<String> data);
}
