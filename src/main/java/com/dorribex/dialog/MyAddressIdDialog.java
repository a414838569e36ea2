/*
 * Dialog that lists addresses in a single ListView. onCreate finds the list and attaches a new
 * adapter. setAddresses and setItemClickListener therefore work only once the dialog has been
 * created. setAddresses gives the list to the adapter and records a selectable flag, and item taps
 * go straight to the caller's listener.
 */
package com.dorribex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dorribex.R;
import com.dorribex.adapter.MyAdressIDAdapter;
import com.dorribex.entity.AddressIDModel;

import java.util.List;

//地址选择
public class MyAddressIdDialog extends Dialog {
    private Context context;

    ListView listView;
    MyAdressIDAdapter adapter;
    List<AddressIDModel> addressList;

    AdapterView.OnItemClickListener itemClickListener;

    private boolean selectable;

    public MyAddressIdDialog(Context context) {
        super(context);
        this.context = context;
    }

    public MyAddressIdDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_address_id_dialog);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        initViews();
        // Built after initViews so the list exists, which is why setAddresses must follow
        // creation.
        adapter = new MyAdressIDAdapter(context);
        listView.setAdapter(adapter);
    }

    /**
     * The list reference is kept in addressList and passed to the adapter, and the flag replaces
     * any earlier value.
     */
    public void setAddresses(List<AddressIDModel> list, boolean selectable) {
        addressList = list;
        this.selectable = selectable;
        adapter.setData(addressList);
    }

    private void initViews() {
        listView = (ListView) findViewById(R.id.list);
    }

    /**
     * Replaces any earlier item listener, so only the last one set receives taps.
     */
    public void setItemClickListener(AdapterView.OnItemClickListener listener) {
        itemClickListener = listener;
        listView.setOnItemClickListener(itemClickListener);
    }
}
