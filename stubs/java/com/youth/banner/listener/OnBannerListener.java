// Stand-in for Banner 1.4's com.youth.banner.listener.OnBannerListener: the page at position was tapped.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
