package com.soldanor.gzq.mould.bean.home;

/**
 * A contact phone number that was unlocked.
 */
public class PhoneBean {

    /**
     * Held as text, so leading zeros and a plus sign are kept.
     */
    private String phone;

    public String getPhone() {
        return phone;
    }

}
