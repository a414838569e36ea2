package com.dorribex.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The shipment of an order and its trace; the trace keys are those of the express API.
 */
public class LogisticsInfo implements Serializable {

    private String shipping_name;// 快递公司
    private String invoice_no;// 运单号
    private String shipping_tel;// 快递电话
    /**
     * Nothing here sorts the traces, so they keep the order in which they were filled.
     */
    private List<TracesBean> Traces;

    public String getShipping_name() {
        return shipping_name;
    }

    public String getInvoice_no() {
        return invoice_no;
    }

    public String getShipping_tel() {
        return shipping_tel;
    }

    public List<TracesBean> getTraces() {
        return Traces;
    }

    public static class TracesBean implements Serializable {

        /**
         * AcceptTime is a String, so parse it before sorting by time.
         */
        private String AcceptTime;
        private String AcceptStation;

        public String getAcceptTime() {
            return AcceptTime;
        }

        public String getAcceptStation() {
            return AcceptStation;
        }
    }
}
