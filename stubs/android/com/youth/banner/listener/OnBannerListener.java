// A small replacement of youth Banner 1.4 for this app: told which page of the banner was tapped.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
