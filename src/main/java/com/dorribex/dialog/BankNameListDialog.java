/*
 * List dialog showing bank names through BankListAdapter, with a close icon and item clicks
 * handled by listeners the caller supplies. Views and the adapter exist only after onCreate, so
 * the setters must be called after the dialog has been created, for example after show().
 */
package com.dorribex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.dorribex.R;
import com.dorribex.activity.GoodsDetailsActivityNew;
import com.dorribex.adapter.BankListAdapter;
import com.dorribex.entity.BankName;

import java.util.List;

public class BankNameListDialog extends Dialog {

	BankListAdapter adapter;
	private Context context;

	ImageView closeImage;
	ListView bankListView;

	List<BankName> bankNames;

	public BankNameListDialog(GoodsDetailsActivityNew context) {
		super(context);
		this.context = context;
	}

	public BankNameListDialog(Context context, int themeResId) {
		super(context, themeResId);
		this.context = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_bank_list_dialog);
		this.getWindow().setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT,
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT);

		initViews();

		adapter = new BankListAdapter(context);
		bankListView.setAdapter(adapter);
	}

	/**
	 * Appends a footer entry with id -1 and a notice text to the caller's own list, so that list
	 * must be mutable. Calling twice with the same list adds two footers. In the item listener,
	 * the footer's id -1 separates it from real banks.
	 */
	public void setBankNames(List<BankName> bankNames) {
		this.bankNames = bankNames;

		BankName bankName = new BankName();
		bankName.setId(-1);
		bankName.setBankname("温馨提示：提现暂仅支持以上银行");

		this.bankNames.add(this.bankNames.size(), bankName);

		adapter.setList(this.bankNames);
	}

	private void initViews() {
		closeImage = (ImageView) findViewById(R.id.image_close);
		bankListView = (ListView) findViewById(R.id.bank_listview);
	}

	private View.OnClickListener closeClickListener;

	public void setCloseClickListener(View.OnClickListener closeClickListener) {
		this.closeClickListener = closeClickListener;
		closeImage.setOnClickListener(closeClickListener);
	}

	private AdapterView.OnItemClickListener itemClickListener;

	public void setItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
		bankListView.setOnItemClickListener(itemClickListener);
	}
}
