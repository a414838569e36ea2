/*
 * Runs the bank-card screens against the rule's server with user 201 logged in. Screens are built
 * by hand with Robolectric, often from the intent the previous screen started, so one flow passes
 * from the assets page to the card list and on to the unbind screen. The add-card test picks the
 * bank and region from dialogs by row, asks the server for an SMS code and reads that code back
 * from the server's codes map. Results are checked in the server's bank_cards list or in the
 * result intent.
 */
package com.dorribex.orders;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.dorribex.R;
import com.dorribex.ShopServerRule;
import com.dorribex.Ui;
import com.dorribex.activity.AddBankCartActivity;
import com.dorribex.activity.ChooseBankCardListActivity;
import com.dorribex.activity.DeleteBankCardActivity;
import com.dorribex.activity.MyBankCardListActivity;
import com.dorribex.activity.MyMoneyNewActivity;
import com.dorribex.entity.BankCard;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.dorribex.Ui.startedAfterReply;
import static com.dorribex.Ui.tap;
import static com.dorribex.Ui.tapInDialog;
import static com.dorribex.Ui.tapRowInDialog;
import static com.dorribex.Ui.text;
import static com.dorribex.Ui.toastAfter;
import static com.dorribex.Ui.type;
import static com.dorribex.Ui.waitFor;
import static com.dorribex.Ui.waitForDialog;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The bank-card jobs: list and unbind a card, add one, choose the card a withdrawal goes to. */
@RunWith(RobolectricTestRunner.class)
public class BankCardsTest {
    @Rule
    public ShopServerRule shop = new ShopServerRule();

    @Before
    public void logIn() {
        Ui.logIn(shop, "201");
    }

    @Test
    public void listingAndUnbindingACard() {
        MyMoneyNewActivity assets = Robolectric.buildActivity(MyMoneyNewActivity.class).setup().get();
        tap(assets, "银行卡");
        // The card list is built from the intent the assets page started after the server replied.
        MyBankCardListActivity list = Robolectric.buildActivity(MyBankCardListActivity.class, startedAfterReply()).setup().get();
        ListView cards = (ListView) list.findViewById(R.id.list);
        ShopServerRule.idleUntil(() -> cards.getAdapter().getCount() == 1);
        waitFor(list, "尾号5678 储蓄卡");
        // A null view with position 0 is enough for the list's item-click listener to open the
        // first card.
        cards.performItemClick(null, 0, 0);

        DeleteBankCardActivity delete = Robolectric.buildActivity(DeleteBankCardActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        assertEquals("广东省/深圳市/南山区", text(delete, R.id.add_bank_card_address));
        tap(delete, "解绑银行卡");
        tapInDialog("解绑");
        ShopServerRule.idleUntil(delete::isFinishing);
        // The unbind removes the only card, which leaves the list empty.
        assertEquals(0, shop.state().list("bank_cards").size());
    }

    @Test
    public void addingACardChecksTheSmsCode() {
        AddBankCartActivity activity = Robolectric.buildActivity(AddBankCartActivity.class, new Intent().putExtra("come", 1)).setup().get();
        type(activity, R.id.add_bank_username, "张三");
        tap(activity.findViewById(R.id.add_bank_card_name));
        waitForDialog("招商银行");
        // Row 4 of the bank dialog is the bank asserted below.
        tapRowInDialog(4);
        assertEquals("招商银行", text(activity, R.id.add_bank_card_name));
        type(activity, R.id.add_bank_card_num, "6214830000001234");
        tap(activity.findViewById(R.id.add_bank_card_address));
        for (String region : new String[]{"广东省", "深圳市", "福田区"}) {
            waitForDialog(region);
            // Each dialog level lists its places in a fixed order, so the row is picked by name:
            // row 2 for the province, 1 for the city and 0 for the district.
            int row = region.equals("广东省") ? 2 : region.equals("深圳市") ? 1 : 0;
            tapRowInDialog(row);
        }
        assertEquals("广东省/深圳市/福田区", text(activity, R.id.add_bank_card_address));
        type(activity, R.id.add_bank_card_address_name, "深圳福田支行");
        tap(activity.findViewById(R.id.add_bank_get_code));
        // The code sent to the card owner's phone is stored by the server under that number, and
        // waiting for it confirms that the request was made.
        ShopServerRule.idleUntil(() -> shop.state().codes.containsKey("13800138201"));
        type(activity, R.id.add_bank_code_num, "000000");
        // A wrong code is refused with a toast, and the screen stays open for a second try.
        assertEquals("验证码错误", toastAfter(() -> tap(activity.findViewById(R.id.add_bank_sure))));

        type(activity, R.id.add_bank_code_num, shop.state().codes.get("13800138201"));
        tap(activity.findViewById(R.id.add_bank_sure));
        ShopServerRule.idleUntil(activity::isFinishing);
        // The new card is the second entry, after the one seeded card. Its district holds the
        // region code of the picked district.
        JsonObject card = shop.state().list("bank_cards").get(1).getAsJsonObject();
        assertEquals("招商银行", card.get("bank_name").getAsString());
        assertEquals("440304", card.get("district").getAsString());
    }

    @Test
    public void choosingThePayoutCardWithNoneChosenYet() {
        ChooseBankCardListActivity activity = Robolectric.buildActivity(ChooseBankCardListActivity.class, new Intent()).setup().get();
        ListView cards = (ListView) activity.findViewById(R.id.bank_list);
        ShopServerRule.idleUntil(() -> cards.getAdapter().getCount() == 1);
        // Row 0 is built through the adapter before the click.
        cards.getAdapter().getView(0, null, cards);
        cards.performItemClick(null, 0, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // With no card chosen before, the first card is returned with RESULT_OK.
        assertEquals("7001", ((BankCard) shadowOf(activity).getResultIntent().getSerializableExtra("bank")).getId());
    }
}
