/*
 * Stand-in for ARouter's route group (shrunk name): fills the map with the group's routes by path.
 */
package com.alibaba.android.arouter.facade.d;

import com.alibaba.android.arouter.facade.b.a_2;

import java.util.Map;

public interface f {
    void loadInto(Map<String, a_2> atlas);
}
