/*
 * Stand-in for ARouter's route meta (its runtime, an AAR, is not served here): the shrunk name
 * that the route tables call, over the served RouteMeta of arouter-annotation.
 */
package com.alibaba.android.arouter.facade.b;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;

import java.util.Map;

public class a_2 extends RouteMeta {

    private a_2(RouteType type, Class<?> destination, String path, String group, Map<String, Integer> paramsType, int priority, int extra) {
        super(type, null, destination, null, path, group, paramsType, priority, extra);
    }

    public static a_2 a(RouteType type, Class<?> destination, String path, String group, Map<String, Integer> paramsType, int priority, int extra) {
        return new a_2(type, destination, path, group, paramsType, priority, extra);
    }
}
