/*
 * Stand-in for ARouter's runtime, which finds route tables by scanning dex files and cannot run
 * here: route roots are registered by hand, and a path starts the activity that it names.
 */
package com.alibaba.android.arouter.launcher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.HashMap;
import java.util.Map;

public class ARouter {
    private static final Map<String, RouteMeta> routes = new HashMap<>();

    public static void register(IRouteRoot root) {
        Map<String, Class<? extends IRouteGroup>> groups = new HashMap<>();
        root.loadInto(groups);
        for (Class<? extends IRouteGroup> group : groups.values()) {
            try {
                group.newInstance().loadInto(routes);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static void navigation(Context context, String path, Bundle extras) {
        RouteMeta meta = routes.get(path);
        if (meta == null) {
            Log.w("ARouter", "No route for " + path);
            return;
        }
        Intent intent = new Intent(context, meta.getDestination());
        if (extras != null) {
            intent.putExtras(extras);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
