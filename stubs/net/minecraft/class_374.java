// Stand-in for the host (Minecraft's ToastManager), not the real class: keeps the toasts shown.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_374 {
    public final List<class_370> toasts = new ArrayList<>();
}
