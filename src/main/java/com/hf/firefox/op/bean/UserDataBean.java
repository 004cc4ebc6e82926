/*
 * Read-only copy of the user's profile: text fields for contact and identity, and three int codes
 * that are read as the class comment gives them.
 */
package com.hf.firefox.op.bean;

/**
 * The user's personal info. house, car: 0 no, 1 yes; education 0 to 3.
 */
public class UserDataBean {
    private String phone;
    private String nick_name;
    private String icon_url;
    private String name;
    private String id_card;
    private String occupation;
    /**
     * 0 or 1. A key missing from the reply leaves the int default 0, so missing data reads as no.
     */
    private int house;
    private int car;
    /**
     * A code from 0 to 3. A missing key also reads as 0, the same as the lowest level.
     */
    private int education;

    public String getPhone() {
        return phone;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public String getName() {
        return name;
    }

    public String getId_card() {
        return id_card;
    }

    public String getOccupation() {
        return occupation;
    }

    public int getHouse() {
        return house;
    }

    public int getCar() {
        return car;
    }

    public int getEducation() {
        return education;
    }
}
