/*
 * Holds the url and msg members that Gson decodes from the version check's data object.
 */
package com.pelnevel.android.report.mobile_campus.module.my.entity;

public class NewestVersioin {
    public String url;
    public String msg;
}
