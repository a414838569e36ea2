/*
 * Product option sheet for GoodsDetailsActivityNew: it shows image, price and stock-dependent
 * buttons, lets the buyer pick a spec and a quantity, and exposes the result through getters.
 * bindCommodity fills the views and creates a CheckGoodsAttributeAdapter. The adapter reports spec
 * choices through the handler, which stores the spec and calls the GetGoodsDetail callback. Every
 * button's clicks go to one listener from the caller, which decides what add, minus, buy and
 * confirm do. Views exist only after onCreate, so binding and setters come after the dialog is
 * created.
 */
package com.dorribex.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorribex.R;
import com.dorribex.activity.GoodsDetailsActivityNew;
import com.dorribex.adapter.CheckGoodsAttributeAdapter;
import com.dorribex.entity.Commodity;
import com.dorribex.util.ImageLodingUtil;
import com.dorribex.util.URLs;
import com.telrodex.widget.MyListView;
import com.telrodex.widget.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class CheckGoodsAttributeDialogNew extends Dialog {
	private GoodsDetailsActivityNew activity;

	RoundImageView goodsImage;
	TextView priceView;
	ImageView closeImage;
	TextView inventoryView;
	TextView infoView;
	MyListView specListView;
	View listDivider;
	TextView addView;
	TextView shopNumView;
	TextView minusView;
	Button joinShopButton;
	Button buyButton;
	Button sureButton;
	Button noButton;

	CheckGoodsAttributeAdapter adapter;

	public CheckGoodsAttributeDialogNew(GoodsDetailsActivityNew activity) {
		super(activity);
		this.activity = activity;
	}

	public CheckGoodsAttributeDialogNew(GoodsDetailsActivityNew activity, int themeResId) {
		super(activity, themeResId);
		this.activity = activity;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_check_goods_attribute_dialog);
		this.getWindow().setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT,
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT);

		initViews();
	}

	/**
	 * Starts at 1; changeQuantity keeps the minus control disabled while it is 1.
	 */
	int quantity = 1;
	List<Double> prices = new ArrayList<Double>();
	String spec = "";
	/**
	 * Copied from goods_info.shop_price in bindCommodity; nothing shown here changes it when a
	 * spec is chosen.
	 */
	double price;

	Commodity commodity;

	String selectedSpec;

	public void setSelectedSpec(String selectedSpec) {
		this.selectedSpec = selectedSpec;
	}

	public void bindCommodity(Commodity commodity) {
		this.commodity = commodity;

		prices.clear();
		spec = this.commodity.getGoods_info().getGoods_spec();
		price =  this.commodity.getGoods_info().getShop_price();
		priceView.setText("￥" + price);
		// With no spec groups, the spec summary and its divider are hidden; the summary text is
		// still set either way.
		if (this.commodity.getSpe().size() == 0) {
			infoView.setVisibility(View.INVISIBLE);
			listDivider.setVisibility(View.GONE);
		} else {
			infoView.setVisibility(View.VISIBLE);
			listDivider.setVisibility(View.VISIBLE);
		}
		infoView.setText("已选择:" + spec);
		ImageLodingUtil.fromContext(activity).loadImageWithThumbnail(URLs.getHomeUrl() + this.commodity.getGoods_info().getGoods_img(), goodsImage, R.drawable.loading_img,
				R.drawable.loading_img);
		goodsImage.setColour(Color.WHITE);

		// A new adapter is made on each bind and given the handler, so its spec messages reach
		// this dialog's handleMessage.
		adapter = new CheckGoodsAttributeAdapter(handler, activity);
		specListView.setAdapter(adapter);
		adapter.setList(this.commodity.getSpe());
	}

	private void initViews() {
		goodsImage = (RoundImageView) findViewById(R.id.check_goods_attribute_image);
		priceView = (TextView) findViewById(R.id.check_goods_attribute_price);
		closeImage = (ImageView) findViewById(R.id.image_close);
		inventoryView = (TextView) findViewById(R.id.check_goods_attribute_inventory);
		infoView = (TextView) findViewById(R.id.check_goods_attribute_info);
		specListView = (MyListView) findViewById(R.id.check_goods_attribute_listview);
		listDivider = findViewById(R.id.listview_view);
		addView = (TextView) findViewById(R.id.check_goods_attribute_add);
		shopNumView = (TextView) findViewById(R.id.check_goods_attribute_shop_num);
		minusView = (TextView) findViewById(R.id.check_goods_attribute_minus);
		joinShopButton = (Button) findViewById(R.id.check_goods_attribute_join_shop);
		buyButton = (Button) findViewById(R.id.check_goods_attribute_bay);
		sureButton = (Button) findViewById(R.id.check_goods_attribute_sure);
		noButton = (Button) findViewById(R.id.check_goods_attribute_no);
	}

	/**
	 * 0 adds one and any other value removes one. At 2, changeQuantity(1) gives 1 and disables
	 * minus, and changeQuantity(0) then gives 2 and enables it again. The lower bound of 1 relies
	 * on the minus control being disabled.
	 */
	public void changeQuantity(int i) {
		if (i == 0) {
			quantity++;
			minusView.setEnabled(true);
			minusView.setTextColor(getContext().getResources().getColor(R.color.co_333333));
		} else {
			quantity--;
			if (quantity == 1) {
				minusView.setEnabled(false);
				minusView.setTextColor(getContext().getResources().getColor(R.color.co_cccccc));
			} else {
				minusView.setEnabled(true);
				minusView.setTextColor(getContext().getResources().getColor(R.color.co_333333));
			}
		}
		shopNumView.setText(String.valueOf(quantity));
	}

	private View.OnClickListener clickListener;

	public void setClickListener(View.OnClickListener clickListener) {
		this.clickListener = clickListener;
		
		joinShopButton.setOnClickListener(this.clickListener);
		buyButton.setOnClickListener(this.clickListener);
		addView.setOnClickListener(this.clickListener);
		minusView.setOnClickListener(this.clickListener);
		closeImage.setOnClickListener(this.clickListener);
		sureButton.setOnClickListener(this.clickListener);
		noButton.setOnClickListener(this.clickListener);
	}

	public String getSelectedSpec() {
		return selectedSpec;
	}

	public double getPrice() {
		return price;
	}

	public int getQuantity() {
		return quantity;
	}

	/**
	 * With stock above zero, num 1 or 2 shows only the confirm button, and any other value shows
	 * buy and add-to-cart. With stock of zero or less, only the out-of-stock button shows.
	 * bindCommodity must have run first.
	 */
	public void updateButtons(int num) {

		if (commodity.getGoods_info().getGoods_number() > 0) {
			noButton.setVisibility(View.GONE);
			if (num == 1 || num == 2) {
				sureButton.setVisibility(View.VISIBLE);
				buyButton.setVisibility(View.GONE);
				joinShopButton.setVisibility(View.GONE);
			} else {
				sureButton.setVisibility(View.GONE);
				buyButton.setVisibility(View.VISIBLE);
				joinShopButton.setVisibility(View.VISIBLE);
			}
		} else {
			noButton.setVisibility(View.VISIBLE);
			sureButton.setVisibility(View.GONE);
			buyButton.setVisibility(View.GONE);
			joinShopButton.setVisibility(View.GONE);
		}
	}

	/**
	 * Implemented by the caller to react after the handler stores a newly chosen spec.
	 */
	public interface GetGoodsDetail {
		public void onSpecSelected();
	}

	GetGoodsDetail callback;

	public void setCallback(GetGoodsDetail callback) {
		this.callback = callback;
	}

	/**
	 * Created at construction without a Looper argument, so it is bound to the thread that built
	 * the dialog. Message 1 carries the spec string in obj and calls the callback, so setCallback
	 * must come before the adapter sends one; message 2 is ignored.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				selectedSpec = (String) msg.obj;
				callback.onSpecSelected();
				break;
			case 2:
				break;
			}
		};
	};
}
