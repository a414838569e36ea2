/*
 * Each test logs in user "1", opens screens with Ui.open and uses until to wait for server replies
 * before reading the screen or shop.state(). Region picks go level by level, and each tap waits
 * for the next list to appear in the dialog. List rows are found by their displayed text, which
 * joins the region names and the street without separators.
 */
package com.dorribex.cart;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dorribex.R;
import com.dorribex.ShopServerRule;
import com.dorribex.Ui;
import com.dorribex.activity.AddZiTiMessageActivity;
import com.dorribex.activity.CheckZiTiAddressActivity;
import com.dorribex.activity.MyAdressAddActivity;
import com.dorribex.activity.MyAdressListActivity;
import com.dorribex.entity.ZiTiAddressModel;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.dorribex.Ui.count;
import static com.dorribex.Ui.dialog;
import static com.dorribex.Ui.open;
import static com.dorribex.Ui.row;
import static com.dorribex.Ui.shows;
import static com.dorribex.Ui.started;
import static com.dorribex.Ui.tap;
import static com.dorribex.Ui.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Delivery addresses (add with a region, set the default, delete) and pick-up (contacts, points). */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {
    @Rule
    public ShopServerRule shop = new ShopServerRule();

    @Before
    public void logIn() {
        Ui.logIn(shop, "1");
    }

    @Test
    public void aNewAddress_withItsRegionPicked_isSaved() {
        // The add type leaves the model null, so the save carries no address_id and creates a new
        // record.
        MyAdressAddActivity screen = open(MyAdressAddActivity.class, new Intent().putExtra("type", "add"));
        ((EditText) screen.findViewById(R.id.et_People)).setText("李四");
        ((EditText) screen.findViewById(R.id.et_Phone)).setText("13900001111");
        ((EditText) screen.findViewById(R.id.et_detailAddress)).setText("深南大道100号");
        tap(screen.findViewById(R.id.et_Address));
        until(() -> shows(dialog(), "广东省"));
        tap(dialog(), "广东省");
        until(() -> shows(dialog(), "深圳市"));
        tap(dialog(), "深圳市");
        until(() -> shows(dialog(), "福田区"));
        tap(dialog(), "福田区");
        // This text is set only after the district pick, with the names joined by spaces.
        assertEquals("广东省 深圳市 福田区", ((TextView) screen.findViewById(R.id.et_Address)).getText().toString());
        tap(screen.findViewById(R.id.save_Address));
        until(() -> count(shop, "addresses", "consignee", "李四") == 1);
        JsonObject saved = shop.state().find("addresses", "consignee", "李四");
        // country holds the id of the picked province and city holds the id of the district, from
        // the activity's slots 0 and 2.
        assertEquals("440000", saved.get("country").getAsString());
        assertEquals("440304", saved.get("city").getAsString());
        until(() -> screen.isFinishing());
        // The add screen reports success through is_success in its result.
        assertTrue(shadowOf(screen).getResultIntent().getBooleanExtra("is_success", false));
    }

    @Test
    public void theList_setsTheDefault_andDeletes() {
        // A deep copy of the seeded default address 501, so editing it leaves 501's stored object
        // unchanged; the copy becomes a second, non-default address, 502.
        JsonObject second = shop.state().find("addresses", "address_id", "501").deepCopy();
        second.addProperty("address_id", "502");
        second.addProperty("address", "海岸城2号");
        second.addProperty("is_default", 0);
        // Added before the list opens, so the first load already has two rows.
        shop.state().list("addresses").add(second);
        MyAdressListActivity screen = open(MyAdressListActivity.class, new Intent());
        until(() -> shows(screen, "广东省深圳市南山区海岸城2号"));
        tap(row(screen.getWindow().getDecorView(), "广东省深圳市南山区海岸城2号").findViewById(R.id.item_address_default));
        // Making 502 the default must also clear 501, leaving a single default.
        until(() -> shop.state().find("addresses", "address_id", "502").get("is_default").getAsInt() == 1);
        assertEquals(0, shop.state().find("addresses", "address_id", "501").get("is_default").getAsInt());
        ListView list = screen.findViewById(R.id.address_list);
        // After the change the new default is expected in the first row.
        until(() -> list.getChildCount() == 2 && shows(list.getChildAt(0), "广东省深圳市南山区海岸城2号"));
        tap(row(screen.getWindow().getDecorView(), "广东省深圳市南山区科技园路1号").findViewById(R.id.item_address_delete));
        // Deleting 501 must remove it on the server first, then from the list.
        until(() -> count(shop, "addresses", "address_id", "501") == 0);
        until(() -> !shows(screen, "广东省深圳市南山区科技园路1号"));
    }

    @Test
    public void editingTheDefaultAddress_keepsItsDefaultTicked() {
        MyAdressListActivity list = open(MyAdressListActivity.class, new Intent());
        until(() -> shows(list, "广东省深圳市南山区科技园路1号"));
        tap(row(list.getWindow().getDecorView(), "广东省深圳市南山区科技园路1号").findViewById(R.id.item_address_edit));
        // Opens the add screen with the intent the list started, so it runs in edit mode with the
        // list's model.
        MyAdressAddActivity edit = open(MyAdressAddActivity.class, started());
        assertTrue(((CheckBox) edit.findViewById(R.id.iv_Select)).isChecked()); // else a plain save sends is_default 0
    }

    @Test
    public void pickUp_aContactIsSaved_andAPointIsChosen() {
        AddZiTiMessageActivity contact = open(AddZiTiMessageActivity.class, new Intent().putExtra("type", "add"));
        ((EditText) contact.findViewById(R.id.add_ziti_message_name)).setText("张三");
        ((EditText) contact.findViewById(R.id.add_ziti_message_phone)).setText("13900002222");
        tap(contact.findViewById(R.id.bt_save));
        until(() -> count(shop, "ziqu_infos", "name", "张三") == 1);

        CheckZiTiAddressActivity points = open(CheckZiTiAddressActivity.class, new Intent().putExtra("ziiTiAddressModelId", -1));
        until(() -> shows(points, "北京朝阳自提点"));
        tap(points, "北京朝阳自提点");
        // The chosen point comes back in the result as a serializable extra.
        ZiTiAddressModel chosen = (ZiTiAddressModel) shadowOf(points).getResultIntent().getSerializableExtra("ziTiAddressModel");
        assertEquals(2, chosen.getId());
        assertEquals("北京市", chosen.getCountry_name());
    }
}
