/*
 * Fills a section header from a SpecialBeanNew: title, description, their optional colors, and
 * which of two header layouts is visible. setBean must be called before initView, which binds the
 * layout and then runs bindTitle. setOnClearListener must be called before the right-hand image
 * can be tapped; a tap forwards the bean's more value to the listener.
 */
package com.dorribex.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorribex.R;
import com.dorribex.activity.MainActivity;
import com.dorribex.entity.SpecialBeanNew;
import com.dorribex.util.HomeOnClearInterface;
import com.telrodex.util.StringUtils;

public class SpecialTitleFragment extends BaseFragment {

    MainActivity activity;

    @BindView(R.id.special_title_title)
    TextView specialTitleTitle;
    @BindView(R.id.special_title_desc)
    TextView specialTitleDesc;
    @BindView(R.id.special_title_right_image)
    ImageView specialTitleRightImage;
    @BindView(R.id.special_title_title2)
    TextView specialTitleTitle2;
    @BindView(R.id.title1_layout)
    RelativeLayout title1Layout;
    @BindView(R.id.title2_layout)
    LinearLayout title2Layout;

    HomeOnClearInterface clearListener;

    SpecialBeanNew bean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (MainActivity) getActivity();
    }

    void bindTitle() {
        // The same title goes into both header layouts, so whichever layout is shown has it.
        specialTitleTitle.setText(bean.getTitle());
        if (!StringUtils.isEmpty(bean.getTitle_color())) {
            // Colors are applied only when a string is present, and Color.parseColor throws
            // IllegalArgumentException for a string it cannot parse.
            specialTitleTitle.setTextColor(Color.parseColor(bean.getTitle_color()));
        }
        specialTitleTitle2.setText(bean.getTitle());
        if (!StringUtils.isEmpty(bean.getTitle_color())) {
            specialTitleTitle2.setTextColor(Color.parseColor(bean.getTitle_color()));
        }
        if (!StringUtils.isEmpty(bean.getDesc_color())) {
            specialTitleDesc.setTextColor(Color.parseColor(bean.getDesc_color()));
        }
        specialTitleDesc.setText(bean.getDesc());
        // The type picks the layout: 2 shows title1Layout without the right image, 3 shows it with
        // the image, and 4 shows title2Layout instead; any other value leaves visibility as the
        // layout file sets it.
        switch (bean.getType()) {
            case 2:
                specialTitleRightImage.setVisibility(View.GONE);
                title1Layout.setVisibility(View.VISIBLE);
                title2Layout.setVisibility(View.GONE);
                break;
            //有图标
            case 3:
                specialTitleRightImage.setVisibility(View.VISIBLE);
                title1Layout.setVisibility(View.VISIBLE);
                title2Layout.setVisibility(View.GONE);
                break;
            case 4:
                title1Layout.setVisibility(View.GONE);
                title2Layout.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        bindLayout(this, R.layout.layout_special_title);
        bindTitle();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void setOnClearListener(HomeOnClearInterface clearListener) {
        this.clearListener = clearListener;
    }

    public void setBean(SpecialBeanNew bean) {
        // The bean is read only in initView and on clicks, so a bean set after the view is built
        // changes the click target but not the displayed text.
        this.bean = bean;
    }

    @OnClick(R.id.special_title_right_image)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.special_title_right_image:
                // Passes bean.getMore(), not the bean itself, to clearListener.onClear.
                clearListener.onClear(bean.getMore());
                break;
        }
    }
}
