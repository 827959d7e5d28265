/*
 * Stand-in for ARouter's route root (shrunk name): fills the map with the route groups by name.
 */
package com.alibaba.android.arouter.facade.d;

import java.util.Map;

public interface g {
    void loadInto(Map<String, Class<? extends f>> routes);
}
