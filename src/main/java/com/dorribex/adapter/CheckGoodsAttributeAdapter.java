/*
 * Lists a goods item's specifications, one row per spec with its name and a group of tappable
 * value tags. getView rebuilds the tags on each bind and colours each one by its is_checked state.
 * It stores the value's goods_id in the tag's hint and then re-highlights any value already
 * recorded for that spec in selectedValues. A tap goes through LableClickListener: it highlights
 * the tapped tag, resets the other tags in the row and records the choice under the spec name. It
 * then sends the goods_id through the supplied Handler as a message with what 1. The selection map
 * is shared with callers through its getter and setter.
 */
package com.dorribex.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.dorribex.R;
import com.dorribex.entity.SpeBean;
import com.dorribex.view.MyViewGroup;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CheckGoodsAttributeAdapter extends AdapterBase<SpeBean> {
    /**
     * Maps a spec name to the value text chosen for it; entries survive row rebuilds and restore
     * the highlight on rebind.
     */
    private Map<String, String> selectedValues = new HashMap<String, String>();
    /**
     * Receives one message with what 1 per tag tap, so it must be non-null before any tap.
     */
    private Handler handler;

    public CheckGoodsAttributeAdapter(Handler handler, Context context) {
        super(context);
        this.handler = handler;
    }

    public Map<String, String> getSelectedValues() {
        return selectedValues;
    }

    public void setSelectedValues(Map<String, String> selectedValues) {
        this.selectedValues = selectedValues;
    }

    //插入标签适配器
    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        // Standard view-holder reuse: a row is inflated only when no recycled view is given.
        View bandview = view;
        final ViewHolder viewHolder;
        if (bandview == null) {
            LayoutInflater layoutinflater = LayoutInflater.from(getContext());
            bandview = layoutinflater.inflate(R.layout.check_goods_attribute_item, null, true);
            viewHolder = new ViewHolder();
            viewHolder.title = (TextView) bandview.findViewById(R.id.img_household);
            viewHolder.tagGroup = (MyViewGroup) bandview.findViewById(R.id.myviewgroup);
            bandview.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) bandview.getTag();
        }

        // getItem comes from AdapterBase and yields the spec for this row.
        SpeBean energyvalue = getItem(i);
        final List<SpeBean.ValuesBean> taglist = energyvalue.getValues();
        String title = energyvalue.getSp_name();
        viewHolder.title.setText(title);

        // Tags are rebuilt on every bind, so a reused row drops the tags of the spec it showed before.
        viewHolder.tagGroup.removeAllViews();
        if (viewHolder.tagGroup.getChildCount() == 0) {
            // Every tag in the row is kept in this array, so a click handler can restyle the tag's
            // siblings.
            final TextView[] textArray = new TextView[taglist.size()];

            for (int j = 0; j < taglist.size(); j++) {
                LayoutInflater layoutinflater = LayoutInflater.from(getContext());
                View view2 = layoutinflater.inflate(R.layout.goods_attr_textview, null, true);
                TextView goods_attrs_tv = (TextView) view2.findViewById(R.id.goods_attrs_tv);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT);//（宽，高）
                // Margins and the padding below are raw pixels, not dp.
                layoutParams.setMargins(10, 10, 10, 10);//4个参数按顺序分别是左上右下
                textArray[j] = goods_attrs_tv;
                goods_attrs_tv.setLayoutParams(layoutParams);
                // A tag whose is_checked is none of 0, 1 or -1 stays enabled with the inflated
                // layout's default look.
                textArray[j].setEnabled(true);

                //0 代表可选
                if (taglist.get(j).getIs_checked() == 0) {

                    // Selectable state: grey background, black text, enabled.
                    textArray[j].setBackgroundResource(R.drawable.edit_search_bg_eeeeee);
                    textArray[j].setTextColor(Color.parseColor("#000000"));
                    textArray[j].setText(taglist.get(j).getSp_value_name());
                    //把值存入Hint
                    textArray[j].setHint(taglist.get(j).getGoods_id());
                    textArray[j].setPadding(10, 10, 10, 10);
                    textArray[j].setEnabled(true);
                }
                //1 代表已选中
                else if (taglist.get(j).getIs_checked() == 1) {

                    // Already-selected state: red background, white text, disabled so it cannot be
                    // tapped again.
                    textArray[j].setBackgroundResource(R.drawable.edit_search_bg_red);
                    textArray[j].setTextColor(Color.parseColor("#FFFFFF"));
                    textArray[j].setText(taglist.get(j).getSp_value_name());
                    textArray[j].setHint(taglist.get(j).getGoods_id());
                    textArray[j].setPadding(10, 10, 10, 10);
                    textArray[j].setEnabled(false);
                }
                //-1 代表不可选中
                else if (taglist.get(j).getIs_checked() == -1) {
                    // Unavailable state: grey background, grey text, disabled.
                    textArray[j].setBackgroundResource(R.drawable.edit_search_bg_gray);

                    textArray[j].setTextColor(Color.parseColor("#999999"));
                    textArray[j].setText(taglist.get(j).getSp_value_name());
                    textArray[j].setHint(taglist.get(j).getGoods_id());
                    textArray[j].setPadding(10, 10, 10, 10);
                    textArray[j].setEnabled(false);
                }
                viewHolder.tagGroup.addView(textArray[j]);
            }

            //设置可选属性的监听事件
            for (int k = 0; k < textArray.length; k++) {
                // Each tag carries the whole row array as its view tag, which LableClickListener
                // reads back.
                textArray[k].setTag(textArray);
                // The spec title is captured so the click handler knows which selectedValues key
                // to write.
                textArray[k].setOnClickListener(new LableClickListener(title));
            }

        }

        // Restores a choice recorded earlier. Matching is by displayed text, so if two values in a
        // spec share a name, both are highlighted.
        if (selectedValues.get(title) != null){

            //找到已选中的内容
            for (int l = 0; l < viewHolder.tagGroup.getChildCount(); l++) {
                TextView tv = (TextView) viewHolder.tagGroup.getChildAt(l);
                if (selectedValues.get(title).equals(tv.getText().toString())) {
                    tv.setBackgroundResource(R.drawable.edit_search_bg_red);
                    tv.setTextColor(Color.parseColor("#FFFFFF"));
                    //预置数据属性
                    selectedValues.put(title, tv.getText().toString());
                }
            }

        }

        return bandview;
    }


    /**
     * Only enabled tags reach onClick, because disabled views do not deliver clicks; the selected
     * and unavailable tags never trigger it.
     */
    class LableClickListener implements View.OnClickListener {

        private String label;

        //配置参数属性
        public LableClickListener(String label) {
            this.label = label;
        }

        @Override
        public void onClick(View v) {

            // The row's tag array was stored in each tag by getView.
            TextView[] textArray = (TextView[]) v.getTag();

            TextView tv = (TextView) v;

            // Identity comparison finds the tapped tag. Every other tag in the row is set back to
            // the selectable grey style whatever state it was drawn in.
            for (int m = 0; m < textArray.length; m++) {
                if (tv.equals(textArray[m])) {
                    //选中后当前图片
                    textArray[m].setBackgroundResource(R.drawable.edit_search_bg_red);
                    textArray[m].setTextColor(Color.parseColor("#FFFFFF"));
                    textArray[m].setPadding(10, 10, 10, 10);
                    // A later tap in the same spec overwrites this entry, so each spec keeps one
                    // choice.
                    selectedValues.put(label, textArray[m].getText().toString());

                    // 通过 handler 发送选中的值
                    Message msg = new Message();
                    // The hint carries the value's goods_id, set in getView, and is sent as a
                    // CharSequence.
                    msg.obj = textArray[m].getHint();
                    msg.what = 1;
                    handler.sendMessage(msg);
                } else {
                    textArray[m].setBackgroundResource(R.drawable.edit_search_bg_eeeeee);
                    textArray[m].setTextColor(Color.parseColor("#000000"));
                    textArray[m].setPadding(10, 10, 10, 10);
                }
            }

        }
    }

    /**
     * Only title and tagGroup are assigned by getView.
     */
    public class ViewHolder {
        TextView title;
        LinearLayout row;
        TableLayout table;
        MyViewGroup tagGroup;
    }
}
