/*
 * Models saved invoice data through two wrapper classes that have no fields. Only the doubly
 * nested InvoiceContentBean, reached as InvoiceBaseInfoBean.DataBean.InvoiceContentBean, holds
 * fields: an invoice id and a name.
 */
package com.dorribex.entity;

import java.io.Serializable;

/**
 * Saved invoice data of the user.
 */
public class InvoiceBaseInfoBean implements Serializable {

    public static class DataBean implements Serializable {

        public static class InvoiceContentBean implements Serializable {

            private String inv_id;
            private String name;// 发票抬头

            public String getInv_id() {
                return inv_id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
