/*
 * Three-level region picker dialog with one tab per level, a list of regions for the current level
 * and a close icon. The caller drives it: showAddresses fills the list, setTabRegion writes a
 * chosen name into a tab and resets deeper tabs, and selectTab moves the highlight. getRegionId
 * and getRegionName read back the clicked row. Tab, close and row clicks go to listeners the
 * caller supplies. Every method that touches views needs onCreate to have run first.
 */
package com.dorribex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dorribex.R;
import com.dorribex.adapter.AddressTypeAdapter;
import com.dorribex.entity.AddressIDModel;
import com.telrodex.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class CheckAddressTypesDialog extends Dialog {

	private Context context;

	TextView titleView;

	TextView firstTabView;
	TextView secondTabView;
	TextView thirdTabView;

	View firstIndicator;
	View secondIndicator;
	View thirdIndicator;

	ListView listView;
	ImageView closeImage;

	AddressTypeAdapter adapter;

	public CheckAddressTypesDialog(Context context, int themeResId) {
		super(context, themeResId);
		this.context = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_check_address_type_dialog);
		this.getWindow().setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT,
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT);

		initViews();
	}

	private void initViews() {
		titleView = (TextView) findViewById(R.id.tv_title);
		firstTabView = (TextView) findViewById(R.id.tv1);
		secondTabView = (TextView) findViewById(R.id.tv2);
		thirdTabView = (TextView) findViewById(R.id.tv3);
		closeImage = (ImageView) findViewById(R.id.image_close);
		tabViews.add(firstTabView);
		tabViews.add(secondTabView);
		tabViews.add(thirdTabView);
		firstIndicator = findViewById(R.id.view1);
		secondIndicator = findViewById(R.id.view2);
		thirdIndicator = findViewById(R.id.view3);
		listView = (ListView) findViewById(R.id.check_goods_type_listview);
		adapter = new AddressTypeAdapter(context);
		listView.setAdapter(adapter);
	}

	/**
	 * The dialog owns this list and shares it with the adapter, so the caller can reuse or clear
	 * its own list after showAddresses.
	 */
	List<AddressIDModel> addressList = new ArrayList<>();

	public void showAddresses(List<AddressIDModel> addressList, int index) {
		// Clears and copies instead of keeping the caller's reference. index is passed to the
		// adapter as the selected position.
		this.addressList.clear();
		this.addressList.addAll(addressList);
		adapter.setList(this.addressList);
		setSelectedPosition(index);
	}

	private View.OnClickListener clickListener;

	public void setClickListener(View.OnClickListener clickListener) {
		this.clickListener = clickListener;

		firstTabView.setOnClickListener(this.clickListener);
		secondTabView.setOnClickListener(this.clickListener);
		thirdTabView.setOnClickListener(this.clickListener);
		closeImage.setOnClickListener(this.clickListener);
	}

	/**
	 * index is the tab level and newSelectedindex the row in the current list. For example,
	 * setTabRegion(1, 3) puts the name of row 3 on the second tab and resets the third tab to the
	 * prompt text. An index outside 0..2 changes nothing, and the row must exist in addressList.
	 */
	public void setTabRegion(int index, int newSelectedindex) {
		if (index == 0) {
			firstTabView.setText(addressList.get(newSelectedindex).getRegion_name());
			secondTabView.setText("请选择");
			thirdTabView.setText("请选择");
		} else if (index == 1) {
			secondTabView.setText(addressList.get(newSelectedindex).getRegion_name());
			thirdTabView.setText("请选择");
		} else if (index == 2) {
			thirdTabView.setText(addressList.get(newSelectedindex).getRegion_name());
		}
	}
	
	/**
	 * A null or empty title keeps the title from the layout.
	 */
	public void setTitle(String title){
		if(!StringUtils.isEmpty(title)){
			titleView.setText(title);
		}
	}

	List<TextView> tabViews = new ArrayList<TextView>();

	public void scrollToTop() {
		listView.setSelection(0);
	}

	/**
	 * Highlights one tab with its indicator and title colour and greys the others. Selecting level
	 * 1 also hides the third tab until level 2 is selected, while index 0 leaves tab visibility as
	 * it was.
	 */
	public void selectTab(int index) {
		if (index == 0) {
			firstIndicator.setVisibility(View.VISIBLE);
			secondIndicator.setVisibility(View.INVISIBLE);
			thirdIndicator.setVisibility(View.INVISIBLE);
			firstTabView.setTextColor(context.getResources().getColor(R.color.title_color));
			secondTabView.setTextColor(context.getResources().getColor(R.color.co_333333));
			thirdTabView.setTextColor(context.getResources().getColor(R.color.co_333333));
		} else if (index == 1) {
			firstIndicator.setVisibility(View.INVISIBLE);
			secondIndicator.setVisibility(View.VISIBLE);
			thirdIndicator.setVisibility(View.INVISIBLE);

			firstTabView.setTextColor(context.getResources().getColor(R.color.co_333333));
			secondTabView.setTextColor(context.getResources().getColor(R.color.title_color));
			thirdTabView.setTextColor(context.getResources().getColor(R.color.co_333333));

			secondTabView.setVisibility(View.VISIBLE);
			thirdTabView.setVisibility(View.GONE);
		} else if (index == 2) {
			firstIndicator.setVisibility(View.INVISIBLE);
			secondIndicator.setVisibility(View.INVISIBLE);
			thirdIndicator.setVisibility(View.VISIBLE);

			firstTabView.setTextColor(context.getResources().getColor(R.color.co_333333));
			secondTabView.setTextColor(context.getResources().getColor(R.color.co_333333));
			thirdTabView.setTextColor(context.getResources().getColor(R.color.title_color));

			thirdTabView.setVisibility(View.VISIBLE);
		}
	}

	private AdapterView.OnItemClickListener itemClickListener;

	public void setItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
		listView.setOnItemClickListener(this.itemClickListener);
	}

	public void setSelectedPosition(int index) {
		adapter.setSelectedPosition(index);
	}

	/**
	 * Reads from the adapter by list position, so the index must be a row of the list most
	 * recently shown.
	 */
	public String getRegionId(int index) {
		return adapter.getItem(index).getRegion_id();
	}

	public String getRegionName(int index) {
		return adapter.getItem(index).getRegion_name();
	}
}
