package com.example.addon.modules;

import com.example.addon.SpawnerFinderAddon;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import meteordevelopment.meteorclient.events.render.Render3DEvent;
import meteordevelopment.meteorclient.events.world.ChunkDataEvent;
import meteordevelopment.meteorclient.events.world.TickEvent;
import meteordevelopment.meteorclient.renderer.ShapeMode;
import meteordevelopment.meteorclient.settings.BoolSetting;
import meteordevelopment.meteorclient.settings.ColorSetting;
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
import net.minecraft.class_2818;
import net.minecraft.class_2826;

public class AmethystESP extends Module {

    /**
     * Render settings live in their own group so they are listed apart from the scan options.
     */
    private final SettingGroup sgGeneral = settings.getDefaultGroup();
    private final SettingGroup sgRender = settings.createGroup("Render");

    private final Setting<Integer> minimumGrowth = sgGeneral.add(
        new IntSetting.Builder()
            .name("minimum-growth")
            .description("Minimum growth to show: 1 small, 2 medium, 3 large, 4 cluster.")
            .defaultValue(1)
            .min(1)
            .max(4)
            .sliderRange(1, 4)
            .build()
    );

    private final Setting<Boolean> includeBudding = sgGeneral.add(
        new BoolSetting.Builder()
            .name("show-budding")
            .description("Also show budding amethyst blocks.")
            .defaultValue(false)
            .build()
    );

    private final Setting<Integer> scanDistance = sgGeneral.add(
        new IntSetting.Builder()
            .name("scan-distance")
            .description("How many loaded chunks around you may be scanned.")
            .defaultValue(6)
            .min(1)
            .max(12)
            .sliderRange(1, 12)
            .build()
    );

    private final Setting<Integer> chunksPerTick = sgGeneral.add(
        new IntSetting.Builder()
            .name("chunks-per-tick")
            .description("Maximum number of chunks scanned per tick. Lower values reduce lag.")
            .defaultValue(1)
            .min(1)
            .max(4)
            .sliderRange(1, 4)
            .build()
    );

    private final Setting<Integer> refreshSeconds = sgGeneral.add(
        new IntSetting.Builder()
            .name("refresh-seconds")
            .description("Periodically refresh nearby loaded chunks so changed blocks are detected.")
            .defaultValue(8)
            .min(2)
            .max(30)
            .sliderRange(2, 30)
            .build()
    );

    private final Setting<SettingColor> boxLineColor = sgRender.add(
        new ColorSetting.Builder()
            .name("box-line-color")
            .description("Outline color of the ESP boxes.")
            .defaultValue(new SettingColor(180, 80, 255, 255))
            .build()
    );

    private final Setting<SettingColor> boxFillColor = sgRender.add(
        new ColorSetting.Builder()
            .name("box-fill-color")
            .description("Fill color of the ESP boxes.")
            .defaultValue(new SettingColor(180, 80, 255, 45))
            .build()
    );

    // Cached results. No scanning happens during rendering.
    private final Map<class_1923, Set<class_2338>> chunkResults = new ConcurrentHashMap<>();
    /**
     * Flat map over all chunks. scanChunk clears it by x/z range, because it has no per-chunk key.
     */
    private final Map<class_2338, Integer> growthStages = new ConcurrentHashMap<>();

    /**
     * scanQueue and queued are always changed together under the scanQueue lock. A position is in
     * queued exactly while it waits in scanQueue.
     */
    private final ArrayDeque<class_1923> scanQueue = new ArrayDeque<>();
    private final Set<class_1923> queued = new HashSet<>();
    private final Set<class_1923> scanned = ConcurrentHashMap.newKeySet();

    private class_1923 lastCenter;
    private long nextRefresh;
    private int lastMinimumGrowth = -1;
    private boolean lastIncludeBudding = false;
    private int lastScanDistance = -1;

    public AmethystESP() {
        super(SpawnerFinderAddon.VANISHED, "Amethyst ESP", "Shows cached ESP boxes around amethyst growth in loaded client chunks.");
    }

    /**
     * Returns the number of currently cached amethyst blocks, not a fresh scan.
     */
    public int getFoundCount() {
        int count = 0;
        for (Set<class_2338> set : chunkResults.values()) count += set.size();
        return count;
    }

    @Override
    public void onActivate() {
        clearCache();
        // Seeding lastCenter stops the first tick from seeing a "moved" centre and queueing the
        // same area a second time.
        lastCenter = mc.field_1724 != null ? new class_1923(mc.field_1724.method_24515()) : null;
        // Zero makes the periodic refresh fire on the first tick. queue() drops the duplicates
        // this produces.
        nextRefresh = 0L;
        lastMinimumGrowth = minimumGrowth.get();
        lastIncludeBudding = includeBudding.get();
        lastScanDistance = scanDistance.get();
    
        queueNearbyLoadedChunks(true);
    }

    @Override
    public void onDeactivate() {
        clearCache();
        lastCenter = null;
    }

    @EventHandler
    private void onTick(TickEvent.Post event) {
        if (mc.field_1687 == null || mc.field_1724 == null) return;
      
        // Results are filtered when a chunk is scanned, not when it is drawn. Any filter change
        // therefore throws away every cached chunk and rescans.
        if (
            lastMinimumGrowth != minimumGrowth.get()
                || lastIncludeBudding != includeBudding.get()
                || lastScanDistance != scanDistance.get()
        ) {
            lastMinimumGrowth = minimumGrowth.get();
            lastIncludeBudding = includeBudding.get();
            lastScanDistance = scanDistance.get();
        
            chunkResults.clear();
            growthStages.clear();
            scanned.clear();
        
            synchronized (scanQueue) {
                scanQueue.clear();
                queued.clear();
            }
        
            queueNearbyLoadedChunks(true);
        }

        class_1923 center = new class_1923(mc.field_1724.method_24515());
        // Moving into a new chunk only queues chunks that have not been scanned yet.
        if (lastCenter == null || !lastCenter.equals(center)) {
            lastCenter = center;
            queueNearbyLoadedChunks(false);
        }

        long now = System.currentTimeMillis();
        if (now >= nextRefresh) {
            // Long arithmetic in milliseconds, for example 8 seconds gives now + 8000.
            nextRefresh = now + refreshSeconds.get() * 1000L;
            queueNearbyLoadedChunks(true);
            pruneUnloadedChunks();
        }

        // Each queued chunk uses one unit of budget, even one that turns out to be unloaded.
        int budget = chunksPerTick.get();
        for (int i = 0; i < budget; i++) {
            class_1923 pos;
            synchronized (scanQueue) {
                pos = scanQueue.pollFirst();
                if (pos != null) queued.remove(pos);
            }

            if (pos == null) break;

            class_2818 chunk = mc.field_1687.method_2935().method_21730(pos.field_9181, pos.field_9180);
            // The chunk may have been unloaded after it was queued. It is dropped rather than
            // re-queued.
            if (chunk == null) continue;

            scanChunk(chunk);
        }
    }

    @EventHandler
    private void onChunkData(ChunkDataEvent event) {
        if (event.chunk() == null) return;

        class_1923 pos = event.chunk().method_12004();
        // New chunk data makes the old scan stale. The chunk is queued for a later tick instead of
        // being scanned inside the event.
        scanned.remove(pos);
        chunkResults.remove(pos);
        queue(pos);
    }

    @EventHandler
    private void onRender3D(Render3DEvent event) {
        if (chunkResults.isEmpty()) return;

        SettingColor line = boxLineColor.get();
        SettingColor fill = boxFillColor.get();

        for (Set<class_2338> positions : chunkResults.values()) {
            for (class_2338 pos : positions) {
                event.renderer.box(
                    pos.method_10263(), pos.method_10264(), pos.method_10260(),
                    pos.method_10263() + 1, pos.method_10264() + 1, pos.method_10260() + 1,
                    fill, line, ShapeMode.Both, 0
                );
            }
        }
    }

    private void queueNearbyLoadedChunks(boolean force) {
        if (mc.field_1687 == null || mc.field_1724 == null) return;

        class_1923 center = new class_1923(mc.field_1724.method_24515());
        int distance = scanDistance.get();
        int viewDistance = mc.field_1690.method_42503().method_41753();
        // The scan radius is capped by the view distance, and never below 1. For example, scan 6
        // with view 4 gives 4, which is a 9x9 grid of 81 chunks.
        distance = Math.min(distance, Math.max(1, viewDistance));

        List<class_1923> candidates = new ArrayList<>();

        for (int dx = -distance; dx <= distance; dx++) {
            for (int dz = -distance; dz <= distance; dz++) {
                class_1923 pos = new class_1923(center.field_9181 + dx, center.field_9180 + dz);
                class_2818 chunk = mc.field_1687.method_2935().method_21730(pos.field_9181, pos.field_9180);
                if (chunk == null) continue;

                // A forced pass re-queues chunks that are already scanned, so changed blocks get
                // picked up. A normal pass only adds unscanned chunks.
                if (force || !scanned.contains(pos)) candidates.add(pos);
            }
        }

        // Nearest chunks go first. Squared distance keeps the order without a square root.
        candidates.sort(Comparator.comparingLong(pos -> distanceSq(pos, center)));
        for (class_1923 pos : candidates) queue(pos);
    }

    private long distanceSq(class_1923 a, class_1923 b) {
        // Widened to long before subtracting and squaring, so the result cannot overflow int.
        long dx = (long) a.field_9181 - b.field_9181;
        long dz = (long) a.field_9180 - b.field_9180;
        return dx * dx + dz * dz;
    }

    private void queue(class_1923 pos) {
        synchronized (scanQueue) {
            // queued.add fails for a position already waiting, so a chunk is never in the queue
            // twice.
            if (queued.add(pos)) scanQueue.addLast(pos);
        }
    }

    private void scanChunk(class_2818 chunk) {
        if (mc.field_1687 == null || chunk == null) return;

        class_1923 chunkPos = chunk.method_12004();
        int minY = mc.field_1687.method_31607();
        int maxY = minY + mc.field_1687.method_31605();
        int startX = chunkPos.method_8326();
        int startZ = chunkPos.method_8328();

        // Entries from the previous scan of this 16x16 column are removed first. Otherwise broken
        // blocks would keep a stage.
        growthStages.keySet().removeIf(stagePos ->
            stagePos.method_10263() >= startX
                && stagePos.method_10263() < startX + 16
                && stagePos.method_10260() >= startZ
                && stagePos.method_10260() < startZ + 16
        );

        Set<class_2338> results = new HashSet<>();
        class_2338.class_2339 pos = new class_2338.class_2339();
        class_2826[] sections = chunk.method_12006();

        for (int si = 0; si < sections.length; si++) {
            class_2826 section = sections[si];
            // Null sections are skipped, and so are sections for which method_38292 reports true.
            if (section == null || section.method_38292()) continue;

            // + binds tighter than <<, so this is (base + si) * 16. For example, base -4 and si 1
            // give -48.
            int baseY = mc.field_1687.method_32891() + si << 4;
            int fromY = Math.max(minY, baseY);
            // fromY and toY clamp the section's 16 rows to the range minY to maxY.
            int toY = Math.min(maxY, baseY + 16);

            for (int lx = 0; lx < 16; lx++) {
                for (int lz = 0; lz < 16; lz++) {
                    for (int y = fromY; y < toY; y++) {
                        // y & 15 gives the row inside the section, and it works for negative y
                        // too: -48 & 15 is 0 and -47 & 15 is 1.
                        class_2248 block = section.method_12254(lx, y & 15, lz).method_26204();
                        int growth = growthLevel(block);

                        if (isShown(block)) {
                            pos.method_10103(startX + lx, y, startZ + lz);
                            // pos is reused on every iteration, so the stored key is the value
                            // returned by method_10062.
                            class_2338 immutable = pos.method_10062();
                            results.add(immutable);
                            // Only levels above 0 are stored. Budding blocks have no entry, and
                            // getGrowthStage reports 0 for them.
                            if (growth > 0) growthStages.put(immutable, growth);
                        }
                    }
                }
            }
        }

        // The set is never changed after it is published. A rescan replaces the whole entry.
        if (results.isEmpty()) chunkResults.remove(chunkPos);
        else chunkResults.put(chunkPos, Collections.unmodifiableSet(results));

        scanned.add(chunkPos);
    }

    private void pruneUnloadedChunks() {
        if (mc.field_1687 == null) return;

        // The keys are copied first so entries can be removed while looping.
        for (class_1923 pos : new ArrayList<>(chunkResults.keySet())) {
            if (mc.field_1687.method_2935().method_21730(pos.field_9181, pos.field_9180) == null) {
                chunkResults.remove(pos);
                scanned.remove(pos);
            }
        }

        // Stages are kept by block, so those of every chunk that is no longer loaded go too.
        growthStages.keySet().removeIf(stagePos ->
            mc.field_1687.method_2935().method_21730(stagePos.method_10263() >> 4, stagePos.method_10260() >> 4) == null
        );
    }

    private boolean isShown(class_2248 block) {
        // Budding has growth level 0, so without this check it would always fail minimumGrowth.
        if (includeBudding.get() && block == class_2246.field_27160) return true;
        return growthLevel(block) >= minimumGrowth.get();
    }

    /**
     * Levels 1 to 4 follow the minimum-growth scale. Any other block is 0, so it never passes the
     * check, because the minimum is at least 1.
     */
    private int growthLevel(class_2248 block) {
        if (block == class_2246.field_27164) return 1;
        if (block == class_2246.field_27163) return 2;
        if (block == class_2246.field_27162) return 3;
        if (block == class_2246.field_27161) return 4;
        return 0;
    }

    /**
     * Returns the cached growth stage, or 0 if none is stored (e.g. budding amethyst).
     */
    public int getGrowthStage(class_2338 pos) {
        return growthStages.getOrDefault(pos, 0);
    }

    private void clearCache() {
        chunkResults.clear();
        growthStages.clear();
        scanned.clear();
        synchronized (scanQueue) {
            scanQueue.clear();
            queued.clear();
        }
    }
}
