/*
 * Serializable model of one order. It carries identifiers, int status codes, raw timestamps with
 * matching display strings, and money amounts kept as strings. It also holds consignee, invoice
 * and supplier details, plus nested lists of goods, payment lines, actions and price changes. Two
 * static nested types group the per-action flags (ButtonsBean) and the share text (ShareBean).
 * Fields are scattered through the file beside their accessors, but Java treats them alike
 * wherever they are declared. Every setter stores its value as given, with no checks, and no
 * method derives one field from another. When Gson fills the class, JSON keys are matched to field
 * names, so renaming a field changes which key fills it.
 */
package com.dorribex.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization walks every non-transient field, so writing an Order fails with
 * NotSerializableException unless every list element and nested bean is Serializable too.
 */
public class Order implements Serializable {

	/**
	 * Initialized to "0.00" so an order made by the no-arg constructor shows a zero fee instead of
	 * null when the value is never set. is_change likewise starts at 0.
	 */
	private String shipping_fee = "0.00";// 订单运费
	private int is_change = 0;
	private String order_id;
	private String order_sn;
	/**
	 * order_status, shipping_status and pay_status are bare int codes with no constants here. An
	 * unset code reads as 0, which cannot be told apart from a code of 0 supplied by the data.
	 */
	private int order_status;
	private int shipping_status;
	private int pay_status;
	private long time_out;// 订单自动取消剩余时间
	/**
	 * add_time, pay_time and time_out are raw longs, while add_time_str and pay_time_str hold
	 * display text. Setters touch only one side, so changing a time means updating its string as
	 * well.
	 */
	private long add_time;// 下单时间
	private String add_time_str;// 下单时间字符串
	private String total_fee;// 订单总金额
	private String pay_time_str;// 支付时间字符串
	private String pay_id;
	private String pay_name;

	/**
	 * All money fields are Strings, so totals need parsing first. Joining them with + concatenates
	 * text, for example "10.00" + "0.00" gives "10.000.00".
	 */
	private String order_amount;// 当前需要支付的金额
	private String goods_amount;// 商品价格
	private String money_paid;
	private String surplus;// 余额支付
	private String ledou;// 乐豆支付
	private String lebi;// 乐币支付
	private String integral_money;// 乐豆抵扣金额
	private long pay_time;// 支付时间time
	private String consignee;// 收货人
	private String mobile;// 收货人电话
	private String address;// 收获地址
	private String postscript;
	private String inv_type;// 发票类型
	private String inv_content;// 发票内容
	private String inv_payee;// 发票抬头
	private int inv_status;// 发票状态
	/**
	 * is_ziqu is an int rather than a boolean, so a value outside 0 and 1 is stored as is.
	 */
	private int is_ziqu;// 0，否；1，是
	private String price_change_note;// 价格变动说明

	private String suppliers_name;// 商家名称
	private String suppliers_id;
	private String suppliers_logo;
	/**
	 * is_show_suppliers and is_clickable are Strings, so checks compare text rather than test a
	 * boolean, and null means the value was never set.
	 */
	private String is_show_suppliers;// 是否显示商家信息
	private String is_clickable;

	public String getIs_clickable() {
		return is_clickable;
	}

	public void setIs_clickable(String is_clickable) {
		this.is_clickable = is_clickable;
	}

	public String getSuppliers_name() {
		return suppliers_name;
	}

	public void setSuppliers_name(String suppliers_name) {
		this.suppliers_name = suppliers_name;
	}

	public String getSuppliers_logo() {
		return suppliers_logo;
	}

	public void setSuppliers_logo(String suppliers_logo) {
		this.suppliers_logo = suppliers_logo;
	}

	public String getSuppliers_id() {
		return suppliers_id;
	}

	public void setSuppliers_id(String suppliers_id) {
		this.suppliers_id = suppliers_id;
	}

	public String getIs_show_suppliers() {
		return is_show_suppliers;
	}

	public void setIs_show_suppliers(String is_show_suppliers) {
		this.is_show_suppliers = is_show_suppliers;
	}

	/**
	 * share and share_desc are ordinary instance fields despite sitting mid-class. ShareBean holds
	 * the title, desc, url and thumb strings.
	 */
	private ShareBean share;
	private String share_desc;

	public ShareBean getShare() {
		return share;
	}

	public void setShare(ShareBean share) {
		this.share = share;
	}

	public String getShare_desc() {
		return share_desc;
	}

	public void setShare_desc(String share_desc) {
		this.share_desc = share_desc;
	}

	private String ledou_sum;
	
	public String getLedou_sum() {
		return ledou_sum;
	}

	public void setLedou_sum(String ledou_sum) {
		this.ledou_sum = ledou_sum;
	}

	public long getTime_out() {
		return time_out;
	}

	public void setTime_out(long time_out) {
		this.time_out = time_out;
	}

	public String getShipping_fee() {
		return shipping_fee;
	}

	public void setShipping_fee(String shipping_fee) {
		this.shipping_fee = shipping_fee;
	}

	public int getIs_change() {
		return is_change;
	}

	public void setIs_change(int is_change) {
		this.is_change = is_change;
	}

	/**
	 * getPay_info reads pay_info, declared just below. Java resolves fields regardless of
	 * declaration order, so moving declarations has no effect.
	 */
	public List<Order_PayInfo> getPay_info() {
		return pay_info;
	}

	public void setPay_info(List<Order_PayInfo> pay_info) {
		this.pay_info = pay_info;
	}

	private List<Order_PayInfo> pay_info;// 支付信息

	/**
	 * shipping is a separate String from shipping_fee and from the int shipping_status. Setting
	 * one leaves the other two unchanged.
	 */
	private String shipping;

	public String getShipping() {
		return shipping;
	}

	public void setShipping(String shipping) {
		this.shipping = shipping;
	}

	public String getOrder_id() {
		return order_id;
	}

	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}

	public String getOrder_sn() {
		return order_sn;
	}

	public void setOrder_sn(String order_sn) {
		this.order_sn = order_sn;
	}

	public int getOrder_status() {
		return order_status;
	}

	public void setOrder_status(int order_status) {
		this.order_status = order_status;
	}

	public int getShipping_status() {
		return shipping_status;
	}

	public void setShipping_status(int shipping_status) {
		this.shipping_status = shipping_status;
	}

	public int getPay_status() {
		return pay_status;
	}

	public void setPay_status(int pay_status) {
		this.pay_status = pay_status;
	}

	public long getAdd_time() {
		return add_time;
	}

	public void setAdd_time(long add_time) {
		this.add_time = add_time;
	}

	public String getTotal_fee() {
		return total_fee;
	}

	public void setTotal_fee(String total_fee) {
		this.total_fee = total_fee;
	}

	/**
	 * goods_list reuses the cart's GoodsBean type, so changing ShopCartListBean.GoodsBean also
	 * changes how order goods are held.
	 */
	private List<ShopCartListBean.GoodsBean> goods_list;

	public List<ShopCartListBean.GoodsBean> getGoods_list() {
		return goods_list;
	}

	public void setGoods_list(List<ShopCartListBean.GoodsBean> goods_list) {
		this.goods_list = goods_list;
	}

	private String status_name;// 订单状态名称

	public String getStatus_name() {
		return status_name;
	}

	public void setStatus_name(String status_name) {
		this.status_name = status_name;
	}

	/**
	 * buttons stays null until set, so calling getButtons().getPay() on an order without it throws
	 * NullPointerException.
	 */
	private ButtonsBean buttons;

	public ButtonsBean getButtons() {
		return buttons;
	}

	public void setButtons(ButtonsBean buttons) {
		this.buttons = buttons;
	}

	public String getConsignee() {
		return consignee;
	}

	public void setConsignee(String consignee) {
		this.consignee = consignee;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getPostscript() {
		return postscript;
	}

	public void setPostscript(String postscript) {
		this.postscript = postscript;
	}

	public String getPay_id() {
		return pay_id;
	}

	public void setPay_id(String pay_id) {
		this.pay_id = pay_id;
	}

	public String getPay_name() {
		return pay_name;
	}

	public void setPay_name(String pay_name) {
		this.pay_name = pay_name;
	}

	public String getGoods_amount() {
		return goods_amount;
	}

	public void setGoods_amount(String goods_amount) {
		this.goods_amount = goods_amount;
	}

	public String getSurplus() {
		return surplus;
	}

	public void setSurplus(String surplus) {
		this.surplus = surplus;
	}

	public String getLedou() {
		return ledou;
	}

	public void setLedou(String ledou) {
		this.ledou = ledou;
	}

	public String getIntegral_money() {
		return integral_money;
	}

	public void setIntegral_money(String integral_money) {
		this.integral_money = integral_money;
	}

	public String getMoney_paid() {
		return money_paid;
	}

	public void setMoney_paid(String money_paid) {
		this.money_paid = money_paid;
	}

	public long getPay_time() {
		return pay_time;
	}

	public void setPay_time(long pay_time) {
		this.pay_time = pay_time;
	}

	/**
	 * receive is declared further down, beside the nested types, but behaves like any other field.
	 */
	public String getReceive() {
		return receive;
	}

	public void setReceive(String receive) {
		this.receive = receive;
	}

	public int getIs_ziqu() {
		return is_ziqu;
	}

	public void setIs_ziqu(int is_ziqu) {
		this.is_ziqu = is_ziqu;
	}

	public String getLebi() {
		return lebi;
	}

	public void setLebi(String lebi) {
		this.lebi = lebi;
	}

	public String getOrder_amount() {
		return order_amount;
	}

	public void setOrder_amount(String order_amount) {
		this.order_amount = order_amount;
	}

	public String getAdd_time_str() {
		return add_time_str;
	}

	public void setAdd_time_str(String add_time_str) {
		this.add_time_str = add_time_str;
	}

	public String getPay_time_str() {
		return pay_time_str;
	}

	public void setPay_time_str(String pay_time_str) {
		this.pay_time_str = pay_time_str;
	}

	public String getInv_type() {
		return inv_type;
	}

	public void setInv_type(String inv_type) {
		this.inv_type = inv_type;
	}

	public String getInv_content() {
		return inv_content;
	}

	public void setInv_content(String inv_content) {
		this.inv_content = inv_content;
	}

	public String getInv_payee() {
		return inv_payee;
	}

	public void setInv_payee(String inv_payee) {
		this.inv_payee = inv_payee;
	}

	public int getInv_status() {
		return inv_status;
	}

	public void setInv_status(int inv_status) {
		this.inv_status = inv_status;
	}

	private String receive;

	/**
	 * ButtonsBean holds one int per order action, each 0 until set. Names such as cancle are the
	 * keys Gson matches, so they stay exactly as spelled.
	 */
	public static class ButtonsBean implements Serializable {

		private int cancle;
		private int pay;
		private int comment;
		private int shipping;
		private int receipt;
		private int refund;
		private int ledou;
		private int delete;
		private int buyagain;

		public int getCancle() {
			return cancle;
		}

		public void setCancle(int cancle) {
			this.cancle = cancle;
		}

		public int getPay() {
			return pay;
		}

		public int getComment() {
			return comment;
		}

		public void setComment(int comment) {
			this.comment = comment;
		}

		public void setPay(int pay) {
			this.pay = pay;
		}

		public int getShipping() {
			return shipping;
		}

		public void setShipping(int shipping) {
			this.shipping = shipping;
		}

		public int getReceipt() {
			return receipt;
		}

		public void setReceipt(int receipt) {
			this.receipt = receipt;
		}

		public int getRefund() {
			return refund;
		}

		public void setRefund(int refund) {
			this.refund = refund;
		}

		public int getLedou() {
			return ledou;
		}

		public void setLedou(int ledou) {
			this.ledou = ledou;
		}

		public int getDelete() {
			return delete;
		}

		public void setDelete(int delete) {
			this.delete = delete;
		}

		public int getBuyagain() {
			return buyagain;
		}

		public void setBuyagain(int buyagain) {
			this.buyagain = buyagain;
		}
	}

	/**
	 * order_action, pay_info and order_info share the element type Order_PayInfo. Any change to
	 * that class affects all three lists.
	 */
	private List<Order_PayInfo> order_action;

	public List<Order_PayInfo> getOrder_action() {
		return order_action;
	}

	public void setOrder_action(List<Order_PayInfo> order_action) {
		this.order_action = order_action;
	}

	/**
	 * price_change starts at 0 like is_change, so an order built without it keeps 0 until set.
	 */
	private int price_change = 0;

	public int getPrice_change() {
		return price_change;
	}

	public void setPrice_change(int price_change) {
		this.price_change = price_change;
	}

	public String getPrice_change_note() {
		return price_change_note;
	}

	public void setPrice_change_note(String price_change_note) {
		this.price_change_note = price_change_note;
	}

	/**
	 * change_list is null, not empty, until set, so iterating it needs a null check first.
	 */
	private List<GoodsChange> change_list;

	public List<GoodsChange> getChange_list() {
		return change_list;
	}

	public void setChange_list(List<GoodsChange> change_list) {
		this.change_list = change_list;
	}

	private List<Order_PayInfo> order_info;

	public List<Order_PayInfo> getOrder_info() {
		return order_info;
	}

	public void setOrder_info(List<Order_PayInfo> order_info) {
		this.order_info = order_info;
	}

	/**
	 * lebi_value is a String separate from lebi, and nothing here keeps the two consistent.
	 */
	private String lebi_value;

	public String getLebi_value() {
		return lebi_value;
	}

	public void setLebi_value(String lebi_value) {
		this.lebi_value = lebi_value;
	}

	/**
	 * ShareBean is static, so it can be created without an Order. Its four strings are declared
	 * after their accessors, which Java allows.
	 */
	public static class ShareBean implements Serializable {

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public String getDesc() {
			return desc;
		}

		public void setDesc(String desc) {
			this.desc = desc;
		}

		public String getUrl() {
			return url;
		}

		public void setUrl(String url) {
			this.url = url;
		}

		public String getThumb() {
			return thumb;
		}

		public void setThumb(String thumb) {
			this.thumb = thumb;
		}

		private String title;
		private String desc;
		private String url;
		private String thumb;
	}
}
