package com.dorribex.entity;

import java.io.Serializable;

/**
 * A bank the user can pick; id -1 marks the hint row.
 */
public class BankName implements Serializable {

    /**
     * Unlike most entities here it has setters, so rows such as the id -1 hint can be built in
     * code.
     */
    private int id;
    private String bankname;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBankname() {
        return bankname;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }
}
