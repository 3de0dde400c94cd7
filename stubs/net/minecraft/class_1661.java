// Stand-in for the host (Minecraft's PlayerInventory), not the real class.
package net.minecraft;

import java.util.Arrays;

public class class_1661 {
    public int selectedSlot;
    private final class_1799[] slots = new class_1799[36];

    public class_1661() {
        Arrays.fill(slots, class_1799.EMPTY);
    }

    public class_1799 method_5438(int slot) {
        return slots[slot];
    }

    public void method_61496(int slot) {
        selectedSlot = slot;
    }

    /** The host puts a stack in a slot. */
    public void setStack(int slot, class_1799 stack) {
        slots[slot] = stack;
    }
}
