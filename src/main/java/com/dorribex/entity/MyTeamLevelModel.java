/*
 * One read-only row of three strings, filled only by reflection; reg_time is text, so sorting by
 * it compares characters rather than times.
 */
package com.dorribex.entity;

import java.io.Serializable;

/**
 * A member of the user's team.
 */
public class MyTeamLevelModel implements Serializable {

    private String user_name;
    private String mobile_phone;
    private String reg_time;

    public String getUser_name() {
        return user_name;
    }

    public String getMobile_phone() {
        return mobile_phone;
    }

    public String getReg_time() {
        return reg_time;
    }
}
