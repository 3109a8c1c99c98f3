/*
 * Keeps an int res, a name and a packageId string together; the constructor and setters store
 * values as given, nulls included, and getters return them unchanged.
 */
package com.lorleza.learnpiano.playmusic.instrument.model;

public class StoreItem {
    private int res;
    private String name;
    private String packageId;

    /**
     * Parameter order is res, name, packageId; the two strings share a type, so swapping them
     * still compiles.
     */
    public StoreItem(int res, String name, String packageId) {
        this.res = res;
        this.name = name;
        this.packageId = packageId;
    }

    public String getName() {
        return name;
    }

    public String getPackageId() {
        return packageId;
    }

    public int getRes() {
        return res;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public void setRes(int res) {
        this.res = res;
    }
}
