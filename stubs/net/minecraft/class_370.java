// Stand-in for the host (Minecraft's SystemToast), not the real class.
package net.minecraft;

public class class_370 {
    public final class_2561 title;
    public final class_2561 description;

    private class_370(class_2561 title, class_2561 description) {
        this.title = title;
        this.description = description;
    }

    /**
     * Always adds; Minecraft updates a shown toast of that type.
     */
    public static void method_1990(class_374 manager, class_9037 type, class_2561 title, class_2561 description) {
        manager.toasts.add(new class_370(title, description));
    }

    /** SystemToast.Type. */
    public static class class_9037 {
        public static final class_9037 field_47588 = new class_9037();
    }
}
