/*
 * Route paths that pages pass to ARouter navigation to open the about, settings and web view
 * pages.
 */
package com.pelnevel.android.lyyd.base.route;

public class Routes {
    public static final String ABOUT_APP = "/new_my/about";
    public static final String SETTING = "/new_my/setting";
    public static final String WEB_VIEW = "/new_my/web_view";
}
