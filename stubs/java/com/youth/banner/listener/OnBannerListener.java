// Stand-in for the Banner library's OnBannerListener (com.youth.banner.listener), which is not
// served. Told the position of the banner image that was tapped.
package com.youth.banner.listener;

public interface OnBannerListener {

    void OnBannerClick(int position);
}
