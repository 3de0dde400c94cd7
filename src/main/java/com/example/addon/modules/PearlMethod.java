package com.example.addon.modules;

import com.example.addon.SpawnerFinderAddon;
import com.example.addon.util.XtraToast;

import meteordevelopment.meteorclient.events.world.TickEvent;
import meteordevelopment.meteorclient.settings.DoubleSetting;
import meteordevelopment.meteorclient.settings.IntSetting;
import meteordevelopment.meteorclient.settings.Setting;
import meteordevelopment.meteorclient.settings.SettingGroup;
import meteordevelopment.meteorclient.systems.modules.Module;
import meteordevelopment.orbit.EventHandler;

import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_310;

public class PearlMethod extends Module {

    private final SettingGroup sgGeneral = settings.getDefaultGroup();

    /**
     * No min or max is set, only a slider range.
     */
    private final Setting<Integer> triggerY = sgGeneral.add(
        new IntSetting.Builder()
            .name("trigger-y")
            .description("Y level at which the Pearl Method can activate.")
            .defaultValue(-5)
            .sliderRange(-64, 100)
            .build()
    );

    private final Setting<Double> cooldown = sgGeneral.add(
        new DoubleSetting.Builder()
            .name("cooldown")
            .description("Cooldown between successful Pearl Methods, in seconds.")
            .defaultValue(5.0)
            .min(0.0)
            .max(60.0)
            .sliderRange(0.0, 60.0)
            .decimalPlaces(1)
            .build()
    );
    
    private final Setting<Double> retryDelay = sgGeneral.add(
        new DoubleSetting.Builder()
            .name("retry-delay")
            .description("Delay before retrying after a failed attempt, in seconds.")
            .defaultValue(1.0)
            .min(0.1)
            .max(10.0)
            .sliderRange(0.1, 10.0)
            .decimalPlaces(1)
            .build()
    );

    private boolean wasBelowTrigger = false;
    private long cooldownUntil = 0L;
    private long retryUntil = 0L;
    private boolean running = false;

    public PearlMethod() {
        super(
            SpawnerFinderAddon.VANISHED,
            "pearl-method",
            "Throws an Ender Pearl and immediately sends /rtp when below the trigger Y."
        );
    }

    @Override
    public void onActivate() {
        wasBelowTrigger = false;
        cooldownUntil = 0L;
        retryUntil = 0L;
        running = false;
    }

    @EventHandler
    private void onTick(TickEvent.Post event) {
        // running blocks a second attempt from starting while one is in progress.
        if (mc.field_1724 == null || mc.field_1687 == null || running) return;
    
        long now = System.currentTimeMillis();
    
        // Both the success cooldown and the failure retry delay must have passed.
        if (now < cooldownUntil || now < retryUntil) return;

        boolean belowTrigger = mc.field_1724.method_23318() <= triggerY.get();

        if (!belowTrigger) {
            wasBelowTrigger = false;
            return;
        }

        // Only fire once per descent below the trigger level.
        if (wasBelowTrigger) return;
        // This is set before execute(). The player must rise above trigger-y before another
        // attempt can happen, even after a failure.
        wasBelowTrigger = true;

        execute();
    }

    private void execute() {
        if (mc.field_1724 == null || mc.field_1687 == null) return;

        running = true;

        try {
            int pearlSlot = findPearlSlot();

            if (pearlSlot == -1) {
                XtraToast.show("Pearl Method", "Ender Pearl not found");
                // For example, 1.0 second gives now + 1000 ms.
                retryUntil = System.currentTimeMillis() + (long) (retryDelay.get() * 1000.0);
                running = false;
                return;
            }

            int originalSlot = getCurrentHotbarSlot(mc);

            mc.field_1724.method_31548().method_61496(pearlSlot);
            mc.field_1724.method_36457(-90.0F);

            // The pearl is used and /rtp is sent in the same tick, with nothing in between.
            mc.field_1761.method_2919(mc.field_1724, class_1268.field_5808);
            mc.field_1724.method_6104(class_1268.field_5808);
            XtraToast.show("Pearl Method", "Pearl Throw");

            mc.field_1724.field_3944.method_45730("rtp");
            XtraToast.show("Pearl Method", "RTP Sent");

            // The slot is restored only for a hotbar index from 0 to 8. It is -1 when the held
            // stack was not found there.
            if (originalSlot >= 0 && originalSlot < 9) {
                mc.field_1724.method_31548().method_61496(originalSlot);
            }

            cooldownUntil = System.currentTimeMillis() + (long) (cooldown.get() * 1000.0);
        } catch (Throwable e) {
            XtraToast.show("Pearl Method", "Failed safely");
            retryUntil = System.currentTimeMillis() + (long) (retryDelay.get() * 1000.0);
        } finally {
            running = false;
        }
    }

    private int findPearlSlot() {
        if (mc.field_1724 == null) return -1;

        // Only hotbar slots 0 to 8 are searched, and the lowest matching slot wins.
        for (int slot = 0; slot < 9; slot++) {
            class_1799 stack = mc.field_1724.method_31548().method_5438(slot);

            if (stack.method_31574(class_1802.field_8634)) {
                return slot;
            }
        }

        return -1;
    }

    private int getCurrentHotbarSlot(class_310 mc) {
        if (mc.field_1724 == null) return -1;

        class_1799 mainHand = mc.field_1724.method_6047();

        for (int slot = 0; slot < 9; slot++) {
            // Uses identity (==), so an identical-looking stack in another slot does not match.
            if (mc.field_1724.method_31548().method_5438(slot) == mainHand) {
                return slot;
            }
        }

        return -1;
    }
}
