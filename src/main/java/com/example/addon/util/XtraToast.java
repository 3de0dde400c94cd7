/*
 * Passes a title and optional description to class_370.method_1990, starting from either plain
 * strings or ready class_2561 values, and does nothing when no client or method_1566 result
 * exists.
 */
package com.example.addon.util;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_370;

public final class XtraToast {
    private XtraToast() {
    }

    public static void show(String title, String description) {
        // A null or empty description becomes null rather than an empty value, so both cases reach
        // the other overload the same way.
        show(
            class_2561.method_43470(title),
            description == null || description.isEmpty() ? null : class_2561.method_43470(description)
        );
    }

    public static void show(class_2561 title, class_2561 description) {
        class_310 client = class_310.method_1551();
        // With no client or a null method_1566 result, the call returns quietly instead of passing
        // null onward.
        if (client == null || client.method_1566() == null) {
            return;
        }

        class_370.method_1990(
            client.method_1566(),
            class_370.class_9037.field_47588,
            title,
            description
        );
    }
}
