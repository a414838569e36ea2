/*
 * Shows up to three goods images in one large square tile and two half-height tiles, and forwards
 * a tapped tile's item to a listener. initView builds the layout and calls loadImages, which sizes
 * the tiles from the screen width and loads one thumbnail per available item. setGoodsList must be
 * called before initView, since loadImages reads its size, and setOnClearListener must be called
 * before any tap.
 */
package com.dorribex.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorribex.MyApplication;
import com.dorribex.R;
import com.dorribex.activity.MainActivity;
import com.dorribex.entity.DatainfoBean;
import com.dorribex.util.HomeOnClearInterface;
import com.dorribex.util.ImageLodingUtil;
import com.dorribex.util.URLs;
import com.dorribex.util.Util;

import java.util.List;

public class SpecialThreeImageFragment extends BaseFragment {

    MainActivity activity;

    @BindView(R.id.image_one)
    ImageView imageOne;
    @BindView(R.id.image_two)
    ImageView imageTwo;
    @BindView(R.id.image_three)
    ImageView imageThree;

    HomeOnClearInterface clearListener;

    List<DatainfoBean> goodsList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (MainActivity) getActivity();
    }

    private void loadImages() {
        // Each tile is half the screen width less 10dp: at 1080px, with 10dp converting to 30px,
        // (1080 - 30) / 2 = 525, and integer division truncates any remainder.
        int scWidth = (MyApplication.getInstance().getScreenWidth() - Util.dipToPx(activity, 10.0F)) / 2;
        ViewGroup.LayoutParams layoutParams = imageOne.getLayoutParams();
        // imageOne is square, 525 x 525 in that example.
        layoutParams.height = scWidth;
        layoutParams.width = scWidth;
        imageOne.setLayoutParams(layoutParams);

        layoutParams = imageTwo.getLayoutParams();
        // imageTwo and imageThree are half as tall, 525 / 2 = 262 in that example.
        layoutParams.height = scWidth / 2;
        layoutParams.width = scWidth;
        imageTwo.setLayoutParams(layoutParams);

        layoutParams = imageThree.getLayoutParams();
        layoutParams.height = scWidth / 2;
        layoutParams.width = scWidth;
        imageThree.setLayoutParams(layoutParams);

        // Only sizes 1 to 3 load images; an empty list or one with more than three items loads
        // none, and tiles without an item keep what the layout shows.
        if (goodsList.size() == 1) {
            ImageLodingUtil.fromContext(getContext()).loadImageWithThumbnailSecond(URLs.getHomeUrl()+goodsList.get(0).getImg_thumb(), imageOne, R.drawable.image_home_loding2, R.drawable.image_home_loding2);
        } else if (goodsList.size() == 2) {
            ImageLodingUtil.fromContext(getContext()).loadImageWithThumbnailSecond(URLs.getHomeUrl()+goodsList.get(0).getImg_thumb(), imageOne, R.drawable.image_home_loding2, R.drawable.image_home_loding2);
            // The first tile uses a different placeholder drawable from the two smaller ones.
            ImageLodingUtil.fromContext(getContext()).loadImageWithThumbnailSecond(URLs.getHomeUrl()+goodsList.get(1).getImg_thumb(), imageTwo, R.drawable.image_home_loding1, R.drawable.image_home_loding1);
        } else if (goodsList.size() == 3) {
            ImageLodingUtil.fromContext(getContext()).loadImageWithThumbnailSecond(URLs.getHomeUrl()+goodsList.get(0).getImg_thumb(), imageOne, R.drawable.image_home_loding2, R.drawable.image_home_loding2);
            ImageLodingUtil.fromContext(getContext()).loadImageWithThumbnailSecond(URLs.getHomeUrl()+goodsList.get(1).getImg_thumb(), imageTwo, R.drawable.image_home_loding1, R.drawable.image_home_loding1);
            ImageLodingUtil.fromContext(getContext()).loadImageWithThumbnailSecond(URLs.getHomeUrl()+goodsList.get(2).getImg_thumb(), imageThree, R.drawable.image_home_loding1, R.drawable.image_home_loding1);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        bindLayout(this, R.layout.layout_special_three_image);
        loadImages();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void setOnClearListener(HomeOnClearInterface clearListener) {
        this.clearListener = clearListener;
    }

    /**
     * Must be called before the view is built, because loadImages and onViewClicked both read this
     * list without a null check.
     */
    public void setGoodsList(List<DatainfoBean> goodsList) {
        this.goodsList = goodsList;
    }

    @OnClick({R.id.image_one, R.id.image_three, R.id.image_two})
    public void onViewClicked(View view) {
        // Each tile forwards its item only when the list is long enough to hold it, so tapping an
        // empty tile does nothing.
        switch (view.getId()) {
            case R.id.image_one:
                if (goodsList.size() >= 1)
                    clearListener.onClear(goodsList.get(0));
                break;
            case R.id.image_three:
                if (goodsList.size() >= 3)
                    clearListener.onClear(goodsList.get(2));
                break;
            case R.id.image_two:
                if (goodsList.size() >= 2)
                    clearListener.onClear(goodsList.get(1));
                break;
        }
    }
}
