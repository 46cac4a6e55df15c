// Test stand-in for the framework resources of a TV device (Robolectric ships a phone's): see below.
package com.lorlavo.yst;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.res.Resources;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowResources;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Resources as on a TV, for tests: a TV's framework sets {@code config_defaultInTouchMode} to false,
 * Robolectric's framework resources (a phone's) to true. Since API 34 a view that is not attached
 * yet takes its touch mode from that value, so a view that asks for focus while it is bound
 * (the selected tab of CategoryTabAdapter) gets it only on a TV. Use with
 * {@code @Config(shadows = TvResources.class)}.
 */
@Implements(Resources.class)
public class TvResources extends ShadowResources {

    private static final int DEFAULT_IN_TOUCH_MODE =
            Resources.getSystem().getIdentifier("config_defaultInTouchMode", "bool", "android");

    @RealObject
    private Resources real;

    @Implementation
    protected boolean getBoolean(int id) {
        return id != DEFAULT_IN_TOUCH_MODE && reflector(ResourcesReflector.class, real).getBoolean(id);
    }

    @ForType(Resources.class)
    interface ResourcesReflector {
        @Direct
        boolean getBoolean(int id);
    }
}
