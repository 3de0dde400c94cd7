// Stand-in for the host (Minecraft's client, MinecraftClient), not the real class.
package net.minecraft;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();

    public class_638 field_1687;
    public class_746 field_1724;
    public final class_315 field_1690 = new class_315();
    public final class_636 field_1761 = new class_636();
    private final class_374 toastManager = new class_374();

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public class_374 method_1566() {
        return toastManager;
    }
}
