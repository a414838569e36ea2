/*
 * Holds the fan circle reply: an advisor object that carries only a mobile phone, the fan count as
 * text, and a list of fan categories, each with a type and a name. All of it is read through
 * getters.
 */
package com.dorribex.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The user's fan circle: advisor, fan count and the fan categories.
 */
public class FriendCircle implements Serializable {

    private AdvisorBean advisor;
    private String affiliate_count;
    /**
     * This field has no initializer, so the list reads null when it is never set, and callers must
     * check for null before looping.
     */
    private List<AffiliateBean> affiliate;

    public AdvisorBean getAdvisor() {
        return advisor;
    }

    public String getAffiliate_count() {
        return affiliate_count;
    }

    public List<AffiliateBean> getAffiliate() {
        return affiliate;
    }

    public static class AdvisorBean implements Serializable {

        private String mobile_phone;

        public String getMobile_phone() {
            return mobile_phone;
        }
    }

    public static class AffiliateBean implements Serializable {

        private String type;
        private String name;

        public String getType() {
            return type;
        }

        public String getName() {
            return name;
        }
    }
}
