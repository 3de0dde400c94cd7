/*
 * Tests PearlMethod with the player 10 blocks below y 0 and another item in slot 0. With pearls in
 * the hotbar, one tick uses the stack through mc.field_1761 and swings class_1268.field_5808. The
 * same tick sets pitch to -90, sends "rtp", shows two toasts and leaves selectedSlot at 0. It
 * fires once per descent. Without pearls it only toasts, and above the trigger height it does
 * nothing.
 */
package com.example.addon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.example.addon.modules.PearlMethod;
import java.util.List;
import net.minecraft.class_1268;
import net.minecraft.class_1661;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import org.junit.jupiter.api.Test;

class PearlMethodTest {
    private final TestHost host = new TestHost();
    /**
     * Read after host is built, so it is the inventory of this test's player.
     */
    private final class_1661 inventory = host.player.method_31548();

    /** The player holds another item in slot 0, 10 blocks below y 0. */
    PearlMethodTest() {
        inventory.setStack(0, new class_1799(new class_1792(), 1));
        host.player.setPos(0.5, -10, 0.5);
    }

    /**
     * Returns the stack put in the slot so a test can check with assertSame that this exact stack
     * was used.
     */
    private class_1799 pearlIn(int slot) {
        class_1799 pearls = new class_1799(class_1802.field_8634, 16);
        inventory.setStack(slot, pearls);
        return pearls;
    }

    @Test
    void throwsPearlAndSendsRtp() {
        class_1799 pearls = pearlIn(3);
        host.turnOn(PearlMethod.class);
        host.ticks(1);

        assertEquals(1, host.mc.field_1761.used.size());
        assertSame(pearls, host.mc.field_1761.used.get(0));
        assertEquals(List.of(class_1268.field_5808), host.player.swings);
        assertEquals(-90.0f, host.player.pitch);
        assertEquals(List.of("rtp"), host.player.field_3944.commands);
        assertEquals(List.of("Pearl Method / Pearl Throw", "Pearl Method / RTP Sent"), host.toasts());
        // After the throw the selected slot is back on slot 0, the slot that holds the other item.
        assertEquals(0, inventory.selectedSlot);
    }

    @Test
    void throwsOncePerDescentAndNotDuringCooldown() {
        pearlIn(3);
        host.turnOn(PearlMethod.class);
        // Five ticks below, one above and five below again still yield a single command, so rising
        // once within this span does not rearm the throw.
        host.ticks(5);
        host.player.setPos(0.5, 10, 0.5);
        host.ticks(1);
        host.player.setPos(0.5, -10, 0.5);
        host.ticks(5);

        assertEquals(List.of("rtp"), host.player.field_3944.commands);
    }

    @Test
    void lowestHotbarSlotWins() {
        pearlIn(5);
        class_1799 second = pearlIn(2);
        host.turnOn(PearlMethod.class);
        host.ticks(1);

        // Pearls sit in slots 5 and 2; only the stack in slot 2 is used.
        assertEquals(List.of(second), host.mc.field_1761.used);
    }

    @Test
    void missingPearlOrAboveTriggerSendsNothing() {
        host.turnOn(PearlMethod.class);
        host.ticks(1);
        assertEquals(List.of("Pearl Method / Ender Pearl not found"), host.toasts());
        assertEquals(List.of(), host.player.field_3944.commands);
        assertEquals(List.of(), host.mc.field_1761.used);

        // A second TestHost turns off the first host's modules and registers new ones; its player
        // stays at the default y 64, above the trigger, so five ticks give no toast and no use.
        TestHost above = new TestHost();
        above.player.method_31548().setStack(3, new class_1799(class_1802.field_8634, 16));
        above.turnOn(PearlMethod.class);
        above.ticks(5);
        assertEquals(List.of(), above.toasts());
        assertEquals(List.of(), above.mc.field_1761.used);
    }
}
