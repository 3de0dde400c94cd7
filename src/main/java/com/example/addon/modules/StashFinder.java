/*
 * Reports chunks holding many block entities whose block is in a configurable list, once per
 * qualifying chunk. onTick runs scanLoadedChunks every 20 ticks; that walks a square of chunks
 * around the player and hands each non-null one to scanChunk. scanChunk counts the matches,
 * averages their positions into a centre, applies the distance filter and then calls notifyStash.
 * reportedChunks stops repeat reports while a chunk stays in the scanned square. reportedStashes
 * keeps every reported centre until the module is toggled, and it feeds the minimum-distance
 * filter.
 */
package com.example.addon.modules;

import com.example.addon.SpawnerFinderAddon;
import com.example.addon.util.XtraToast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import meteordevelopment.meteorclient.events.world.TickEvent;
import meteordevelopment.meteorclient.settings.BlockListSetting;
import meteordevelopment.meteorclient.settings.BoolSetting;
import meteordevelopment.meteorclient.settings.ColorSetting;
import meteordevelopment.meteorclient.settings.DoubleSetting;
import meteordevelopment.meteorclient.settings.EnumSetting;
import meteordevelopment.meteorclient.settings.IntSetting;
import meteordevelopment.meteorclient.settings.Setting;
import meteordevelopment.meteorclient.settings.SettingGroup;
import meteordevelopment.meteorclient.systems.modules.Module;
import meteordevelopment.meteorclient.utils.render.color.SettingColor;
import meteordevelopment.orbit.EventHandler;

import net.minecraft.class_1923;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2818;
import net.minecraft.class_3417;

public class StashFinder extends Module {
    /**
     * notifyStash checks this mode twice, and Both passes both checks.
     */
    public enum NotificationMode {
        Chat,
        Toast,
        Both
    }

    private final SettingGroup sgGeneral = settings.getDefaultGroup();

    private final Setting<List<class_2248>> storageBlocks = sgGeneral.add(new BlockListSetting.Builder()
            .name("storage-blocks")
            .description("Storage blocks that count toward a stash.")
            .defaultValue(defaultStorageBlocks())
            .build()
    );

    private final Setting<Integer> minimumStorageCount = sgGeneral.add(new IntSetting.Builder()
            .name("minimum-storage-count")
            .description("Minimum number of storage blocks required to report a stash.")
            .defaultValue(16)
            .min(1)
            .max(100)
            .sliderRange(1, 100)
            .build()
    );

    private final Setting<Integer> minimumDistance = sgGeneral.add(new IntSetting.Builder()
            .name("minimum-distance")
            .description("Minimum distance from a previously reported stash before another one is reported.")
            .defaultValue(0)
            .min(0)
            .max(100)
            .sliderRange(0, 100)
            .build()
    );

    private final Setting<SettingColor> xtraDebugColor = sgGeneral.add(new ColorSetting.Builder()
            .name("xtra-debug-color")
            .description("Color of the Xtra Debug prefix in chat and notification titles.")
            .defaultValue(new SettingColor(170, 85, 255, 255))
            .build()
    );

    private final Setting<Boolean> soundAlert = sgGeneral.add(new BoolSetting.Builder()
            .name("sound-alert")
            .description("Play a sound when a stash reaches the minimum storage count.")
            .defaultValue(true)
            .build()
    );

    private final Setting<Double> soundVolume = sgGeneral.add(new DoubleSetting.Builder()
            .name("sound-volume")
            .description("Volume of the stash alert sound.")
            .defaultValue(1.0)
            .min(0.0)
            .sliderRange(0.0, 1.0)
            .visible(soundAlert::get)
            .build()
    );

    private final Setting<NotificationMode> notificationMode = sgGeneral.add(new EnumSetting.Builder<NotificationMode>()
            .name("notification-mode")
            .description("How stash discoveries are reported.")
            .defaultValue(NotificationMode.Both)
            .build()
    );

    /**
     * Packed long keys of chunks already reported; each sweep drops the keys of chunks not found
     * in that sweep.
     */
    private final Set<Long> reportedChunks = new HashSet<>();
    /**
     * Centres are never pruned while the module is on. With a nonzero minimum distance, a chunk
     * that reloads near an earlier centre stays silent.
     */
    private final List<class_2338> reportedStashes = new ArrayList<>();
    private int scanTimer;

    public StashFinder() {
        super(SpawnerFinderAddon.VANISHED, "Stash Finder", "Finds groups of storage blocks in loaded chunks.");
    }

    @Override
    public void onActivate() {
        reportedChunks.clear();
        reportedStashes.clear();
        // Resetting the timer delays the first sweep until 20 ticks after activation.
        scanTimer = 0;
    }

    @Override
    public void onDeactivate() {
        reportedChunks.clear();
        reportedStashes.clear();
    }

    @EventHandler
    private void onTick(TickEvent.Post event) {
        if (mc.field_1687 == null || mc.field_1724 == null) return;

        scanTimer++;
        if (scanTimer < 20) return;
        scanTimer = 0;

        scanLoadedChunks();
    }

    private void scanLoadedChunks() {
        if (mc.field_1687 == null || mc.field_1724 == null) return;

        // The half-width is one more than the value read through mc.field_1690, capped at 32. For
        // example, 12 gives 13, a 27 by 27 square of 729 lookups.
        int viewDistance = Math.min(mc.field_1690.method_42503().method_41753() + 1, 32);
        class_1923 center = mc.field_1724.method_31476();
        Set<Long> currentlyLoaded = new HashSet<>();

        for (int cx = center.field_9181 - viewDistance; cx <= center.field_9181 + viewDistance; cx++) {
            for (int cz = center.field_9180 - viewDistance; cz <= center.field_9180 + viewDistance; cz++) {
                class_2818 chunk = mc.field_1687.method_2935().method_21730(cx, cz);
                if (chunk == null) continue;

                // Only non-null chunks reach this point, so currentlyLoaded ends up holding just
                // the chunks present in this sweep.
                long key = class_1923.method_8331(cx, cz);
                currentlyLoaded.add(key);
                scanChunk(chunk);
            }
        }

        // Chunks that were unloaded may be reported again once they load back in
        reportedChunks.removeIf(chunkKey -> !currentlyLoaded.contains(chunkKey));
    }

    private void scanChunk(class_2818 chunk) {
        // The list is copied into a HashSet for constant-time contains checks per block entity; an
        // empty list means no chunk can qualify.
        Set<class_2248> selected = new HashSet<>(storageBlocks.get());
        if (selected.isEmpty()) return;

        List<class_2338> storage = new ArrayList<>();
        for (class_2586 entity : chunk.method_12214().values()) {
            class_2248 block = entity.method_11010().method_26204();
            if (selected.contains(block)) storage.add(entity.method_11016().method_10062());
        }
        // Chunks below the threshold return before any centre is computed; with the default of 16,
        // a chunk with 15 matches reports nothing.
        if (storage.size() < minimumStorageCount.get()) return;

        double sx = 0;
        double sy = 0;
        double sz = 0;
        for (class_2338 pos : storage) {
            sx += pos.method_10263();
            sy += pos.method_10264();
            sz += pos.method_10260();
        }
        // Each coordinate is the rounded mean of the matches. For example, x values 10, 11 and 13
        // average 11.33 and round to 11.
        class_2338 centre = new class_2338((int) Math.round(sx / storage.size()), (int) Math.round(sy / storage.size()), (int) Math.round(sz / storage.size()));

        int minDistance = minimumDistance.get();
        if (minDistance > 0) {
            // The setting is squared before the comparison with method_10262; for example, a
            // minimum of 10 rejects values below 100. A zero setting skips the loop entirely.
            double minSq = (double) minDistance * minDistance;
            for (class_2338 old : reportedStashes) {
                if (old.method_10262(centre) < minSq) return;
            }
        }

        long key = class_1923.method_8331(chunk.method_12004().field_9181, chunk.method_12004().field_9180);
        // The distance check runs before this line, so a chunk rejected for proximity is not
        // recorded and is checked again on later sweeps.
        if (!reportedChunks.add(key)) return;

        reportedStashes.add(centre);
        notifyStash(centre, storage.size());
    }

    private void notifyStash(class_2338 pos, int count) {
        int debugPacked = xtraDebugColor.get().getPacked();
        // Masking with 0xFFFFFF keeps the low 24 bits of the packed colour and drops the highest
        // byte before it is used as the text colour.
        class_2561 prefix = class_2561.method_43470("[Xtra Debug] ").method_27694(style -> style.method_36139(debugPacked & 0xFFFFFF));
        class_2561 details = class_2561.method_43470("Stash Found: " + count + " storage blocks at " + pos.method_10263() + ", " + pos.method_10264() + ", " + pos.method_10260());

        if (notificationMode.get() == NotificationMode.Chat || notificationMode.get() == NotificationMode.Both) {
            mc.field_1724.method_7353(prefix.method_27661().method_10852(details), false);
        }

        if (notificationMode.get() == NotificationMode.Toast || notificationMode.get() == NotificationMode.Both) {
            XtraToast.show(class_2561.method_43470("Xtra Debug").method_27694(style -> style.method_36139(debugPacked & 0xFFFFFF)), details);
        }

        // The sound plays for every reported stash, whatever notificationMode is set to.
        if (soundAlert.get() && mc.field_1724 != null) {
            mc.field_1724.method_5783(class_3417.field_14627, soundVolume.get().floatValue(), 1.0f);
        }
    }

    /**
     * Builds a new list of twenty class_2246 entries on each call, used as the setting's default.
     */
    private static List<class_2248> defaultStorageBlocks() {
        List<class_2248> blocks = new ArrayList<>();
        blocks.add(class_2246.field_10034);
        blocks.add(class_2246.field_10380);
        blocks.add(class_2246.field_16328);
        blocks.add(class_2246.field_10603);
        blocks.add(class_2246.field_10199);
        blocks.add(class_2246.field_10407);
        blocks.add(class_2246.field_10063);
        blocks.add(class_2246.field_10203);
        blocks.add(class_2246.field_10600);
        blocks.add(class_2246.field_10275);
        blocks.add(class_2246.field_10051);
        blocks.add(class_2246.field_10140);
        blocks.add(class_2246.field_10320);
        blocks.add(class_2246.field_10532);
        blocks.add(class_2246.field_10268);
        blocks.add(class_2246.field_10605);
        blocks.add(class_2246.field_10373);
        blocks.add(class_2246.field_10055);
        blocks.add(class_2246.field_10068);
        blocks.add(class_2246.field_10371);
        return blocks;
    }
}
