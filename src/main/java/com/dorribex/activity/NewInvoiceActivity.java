/*
 * Edits invoice choices and hands them back to the caller as a result. onCreate seeds the three
 * radio groups and the company-name field from the Intent extras, and every check change calls
 * updateViews to show or hide rows. The save button validates the company name, builds the result
 * extras from the checked buttons' labels and finishes.
 */
package com.dorribex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dorribex.R;
import com.telrodex.common.AppManager;
import com.telrodex.util.StringUtils;

/**
 * 发票信息: whether to issue an invoice, its type (纸质发票/电子发票/增值税发票), its title (个人/企业)
 * and, for a business, the company name. It gets and returns "is_inv", "inv_type", "inv_payee"
 * (the title type) and "inv_content" (the company name).
 */
public class NewInvoiceActivity extends BaseActivity {

    RadioGroup needGroup, typeGroup, headGroup;
    EditText companyName;
    View invoiceLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_invoice);
        ((TextView) findViewById(R.id.tv_top_tittle)).setText("发票信息");
        needGroup = (RadioGroup) findViewById(R.id.invoice_need_group);
        typeGroup = (RadioGroup) findViewById(R.id.invoice_type_group);
        headGroup = (RadioGroup) findViewById(R.id.invoice_head_group);
        companyName = (EditText) findViewById(R.id.invoice_company_name);
        invoiceLayout = findViewById(R.id.invoice_layout);
        // Handled by onClick below, which ignores any other id.
        findViewById(R.id.bt_save).setOnClickListener(this);
        RadioGroup.OnCheckedChangeListener changeListener = new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                updateViews();
            }
        };
        needGroup.setOnCheckedChangeListener(changeListener);
        typeGroup.setOnCheckedChangeListener(changeListener);
        headGroup.setOnCheckedChangeListener(changeListener);

        Intent intent = getIntent();
        // A missing "is_inv" defaults to 0, so "no invoice" is checked.
        needGroup.check(intent.getIntExtra("is_inv", 0) == 1 ? R.id.invoice_need_yes : R.id.invoice_need_no);
        String type = intent.getStringExtra("inv_type");
        // Any "inv_type" other than the two exact labels, including a missing one, selects paper.
        typeGroup.check("电子发票".equals(type) ? R.id.invoice_type_electronic
                : "增值税发票".equals(type) ? R.id.invoice_type_vat : R.id.invoice_type_paper);
        headGroup.check("企业".equals(intent.getStringExtra("inv_payee")) ? R.id.invoice_head_company : R.id.invoice_head_personal);
        companyName.setText(intent.getStringExtra("inv_content"));
        // The listeners already run when check() changes a group. A check that leaves the
        // selection unchanged fires nothing, so this call makes sure visibility matches the seeded
        // state.
        updateViews();
    }

    /**
     * The type and title rows show only when an invoice is wanted; the company name only for a
     * business title on a paper or electronic invoice.
     */
    void updateViews() {
        boolean wanted = needGroup.getCheckedRadioButtonId() == R.id.invoice_need_yes;
        invoiceLayout.setVisibility(wanted ? View.VISIBLE : View.GONE);
        // Example: a VAT invoice hides the title row, and the company name then stays hidden even
        // with 企业 checked.
        headGroup.setVisibility(typeGroup.getCheckedRadioButtonId() == R.id.invoice_type_vat ? View.GONE : View.VISIBLE);
        companyName.setVisibility(headGroup.getVisibility() == View.VISIBLE
                && headGroup.getCheckedRadioButtonId() == R.id.invoice_head_company ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() != R.id.bt_save) return;
        Intent intent = new Intent();
        if (needGroup.getCheckedRadioButtonId() == R.id.invoice_need_yes) {
            // Title and type are read from the checked buttons' text. Those labels must stay "企业"
            // and the type strings onCreate matches, or the round trip breaks.
            String head = ((RadioButton) findViewById(headGroup.getCheckedRadioButtonId())).getText().toString();
            String name = companyName.getText().toString().trim();
            // Only checked while the field is visible, so a personal title or a VAT invoice saves
            // without a name.
            if (companyName.getVisibility() == View.VISIBLE && StringUtils.isEmpty(name)) {
                showToast("请输入公司名称");
                return;
            }
            intent.putExtra("is_inv", 1);
            intent.putExtra("inv_type", ((RadioButton) findViewById(typeGroup.getCheckedRadioButtonId())).getText().toString());
            intent.putExtra("inv_payee", head);
            // Only a 企业 title carries the trimmed name; any other title sends an empty string.
            intent.putExtra("inv_content", "企业".equals(head) ? name : "");
        } else {
            // With no invoice, only "is_inv" is sent, with no type, title or name.
            intent.putExtra("is_inv", 0);
        }
        setResult(RESULT_OK, intent);
        AppManager.getAppManager().finishActivity(this);
    }
}
