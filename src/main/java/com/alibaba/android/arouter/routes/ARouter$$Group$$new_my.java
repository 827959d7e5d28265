/*
 * Puts three activity routes of the "new_my" group into the given map, keyed by path, so a path
 * such as "/new_my/setting" resolves to its activity class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.pelnevel.android.lyyd.report.modules.NewAboutAppActivity;
import com.pelnevel.android.lyyd.report.modules.NewSettingActivity;
import com.pelnevel.android.lyyd.report.modules.WebViewActivity;

import java.util.Map;

public class ARouter$$Group$$new_my implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each key is repeated as the route's path, with "new_my" as its group, no parameter-type map,
    // priority -1 and Integer.MIN_VALUE as the extra value.
    atlas.put("/new_my/about", RouteMeta.build(RouteType.ACTIVITY, NewAboutAppActivity.class, "/new_my/about", "new_my", null, -1, Integer.MIN_VALUE));
    atlas.put("/new_my/setting", RouteMeta.build(RouteType.ACTIVITY, NewSettingActivity.class, "/new_my/setting", "new_my", null, -1, Integer.MIN_VALUE));
    atlas.put("/new_my/web_view", RouteMeta.build(RouteType.ACTIVITY, WebViewActivity.class, "/new_my/web_view", "new_my", null, -1, Integer.MIN_VALUE));
  }
}
