package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.d.f;
import com.alibaba.android.arouter.facade.d.g;

import java.util.Map;

public class ARouter$$Root$$app_ybg implements g {
  @Override
  public void loadInto(Map<String, Class<? extends f>> routes) {
    // Key matches the group name every route in ARouter$$Group$$new_my carries.
    routes.put("new_my", ARouter$$Group$$new_my.class);
  }
}
