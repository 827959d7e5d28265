/*
 * Sets the launch page constant to the settings route path.
 */
package com.pelnevel.android.lyyd.report.config;

import com.pelnevel.android.lyyd.base.route.Routes;

public class AppConfig {
    public static final String LAUNCH_PAGE = Routes.SETTING;
}
