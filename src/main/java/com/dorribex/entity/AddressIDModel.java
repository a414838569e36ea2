package com.dorribex.entity;

import java.io.Serializable;

/**
 * One region of the region list; region_id is numeric text.
 */
public class AddressIDModel implements Serializable {

    /**
     * Serializable, so a region can be put in an Intent or Bundle; the id stays text.
     */
    private String region_id;
    private String region_name;

    public String getRegion_id() {
        return region_id;
    }

    public String getRegion_name() {
        return region_name;
    }
}
