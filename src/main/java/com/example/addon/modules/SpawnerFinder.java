/*
 * Tracks each block entity that is a class_2636 instance in the loaded class_2818 chunks around
 * the player, and draws markers for them. A full sweep runs on activation and every 40 ticks, and
 * each ChunkDataEvent rescans only the arriving chunk. All of these paths go through scanChunk,
 * which reconciles one chunk's spawners against the shared sets. onRender3D reads both sets each
 * frame to draw one column per marked chunk and, optionally, a one-block box per spawner.
 */
package com.example.addon.modules;

import com.example.addon.SpawnerFinderAddon;
import com.example.addon.util.XtraToast;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import meteordevelopment.meteorclient.events.render.Render3DEvent;
import meteordevelopment.meteorclient.events.world.ChunkDataEvent;
import meteordevelopment.meteorclient.events.world.TickEvent;
import meteordevelopment.meteorclient.renderer.ShapeMode;
import meteordevelopment.meteorclient.settings.BoolSetting;
import meteordevelopment.meteorclient.settings.ColorSetting;
import meteordevelopment.meteorclient.settings.DoubleSetting;
import meteordevelopment.meteorclient.settings.Setting;
import meteordevelopment.meteorclient.settings.SettingGroup;
import meteordevelopment.meteorclient.systems.modules.Module;
import meteordevelopment.meteorclient.utils.render.color.SettingColor;
import meteordevelopment.orbit.EventHandler;

import net.minecraft.class_1923;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2636;
import net.minecraft.class_2818;
import net.minecraft.class_2902;
import net.minecraft.class_3417;

public class SpawnerFinder extends Module {
    private final SettingGroup sgGeneral = settings.getDefaultGroup();
    private final SettingGroup sgRender = settings.createGroup("Render");

    private final Setting<Boolean> chatNotify = sgGeneral.add(new BoolSetting.Builder()
            .name("chat-notify")
            .description("Send a chat message when a new spawner is discovered.")
            .defaultValue(true)
            .build()
    );

    private final Setting<Boolean> soundAlert = sgGeneral.add(new BoolSetting.Builder()
            .name("sound-alert")
            .description("Play a sound when a new spawner is discovered.")
            .defaultValue(false)
            .build()
    );

    private final Setting<Double> soundVolume = sgGeneral.add(new DoubleSetting.Builder()
            .name("sound-volume")
            .description("Volume of the alert sound.")
            .defaultValue(1.0)
            .min(0.0)
            .sliderMin(0.0)
            .sliderMax(1.0)
            .visible(soundAlert::get)
            .build()
    );

    private final Setting<SettingColor> chunkLineColor = sgRender.add(new ColorSetting.Builder()
            .name("chunk-line-color")
            .description("Color of the vertical chunk outline marking a spawner chunk.")
            .defaultValue(new SettingColor(255, 0, 0, 220))
            .build()
    );

    private final Setting<SettingColor> chunkFillColor = sgRender.add(new ColorSetting.Builder()
            .name("chunk-fill-color")
            .description("Light fill used inside the marked spawner chunk.")
            .defaultValue(new SettingColor(255, 0, 0, 18))
            .build()
    );

    private final Setting<Boolean> showSpawnerBox = sgRender.add(new BoolSetting.Builder()
            .name("show-spawner-box")
            .description("Draw a small box around the discovered spawner.")
            .defaultValue(true)
            .build()
    );

    private final Setting<SettingColor> spawnerBoxLineColor = sgRender.add(new ColorSetting.Builder()
            .name("spawner-box-line-color")
            .description("Outline color of the individual spawner box.")
            .defaultValue(new SettingColor(255, 0, 0, 255))
            .visible(showSpawnerBox::get)
            .build()
    );

    private final Setting<SettingColor> spawnerBoxFillColor = sgRender.add(new ColorSetting.Builder()
            .name("spawner-box-fill-color")
            .description("Fill color of the individual spawner box.")
            .defaultValue(new SettingColor(255, 0, 0, 70))
            .visible(showSpawnerBox::get)
            .build()
    );

    /**
     * Both sets are backed by ConcurrentHashMap, so render iteration and event-driven scans can
     * iterate and modify them without ConcurrentModificationException. A class_1923 key belongs in
     * foundChunks only while some position in foundSpawners maps to it through new
     * class_1923(pos).
     */
    private final Set<class_2338> foundSpawners = Collections.newSetFromMap(new ConcurrentHashMap<>());
    private final Set<class_1923> foundChunks = Collections.newSetFromMap(new ConcurrentHashMap<>());

    /**
     * Counts post ticks since the last periodic sweep; onTick resets it at 40, so at 20 ticks per
     * second a sweep runs about every two seconds.
     */
    private int scanTick = 0;

    public SpawnerFinder() {
        super(SpawnerFinderAddon.VANISHED, "Spawner Finder", "Xtra Debug by jdoe — always shows a beam to every spawner found.");
    }

    /**
     * Counts distinct spawner positions, not chunks: two spawners in one chunk count as 2.
     */
    public int getFoundCount() {
        return foundSpawners.size();
    }

    @Override
    public void onActivate() {
        // Clearing before the scan makes every spawner already loaded count as new, so each one
        // fires the toast and any enabled chat or sound alert when the module turns on.
        foundSpawners.clear();
        foundChunks.clear();
        // When no world exists the scan is skipped, and the tick handler sweeps once the world and
        // player are both present.
        if (mc.field_1687 != null) scanAllLoadedChunks();
    }

    @Override
    public void onDeactivate() {
        foundSpawners.clear();
        foundChunks.clear();
    }

    @EventHandler
    private void onTick(TickEvent.Post event) {
        if (mc.field_1687 == null || mc.field_1724 == null) return;

        if (++scanTick >= 40) {
            scanTick = 0;
            scanAllLoadedChunks();
            // Drop marked chunks that no longer contain any known spawner
            foundChunks.removeIf(chunk ->
                foundSpawners.stream().noneMatch(pos -> new class_1923(pos).equals(chunk))
            );
        }
    }

    @EventHandler
    private void onChunkData(ChunkDataEvent event) {
        // Scanning each chunk as its data arrives reports new spawners without waiting for the
        // next 40-tick sweep.
        scanChunk(event.chunk());
    }

    @EventHandler
    private void onRender3D(Render3DEvent event) {
        if (foundChunks.isEmpty()) return;

        for (class_1923 chunkPos : foundChunks) {
            renderChunkMarker(event, chunkPos);
        }
    }

    private void scanAllLoadedChunks() {
        if (mc.field_1687 == null || mc.field_1724 == null) return;

        // dist, read through mc.field_1690, is the half-width of the square of chunk coordinates
        // scanned around the player. For example, 8 gives 17 by 17, which is 289 lookups, and null
        // results are skipped.
        int dist = mc.field_1690.method_42503().method_41753();
        class_1923 center = new class_1923(mc.field_1724.method_24515());

        for (int cx = center.field_9181 - dist; cx <= center.field_9181 + dist; cx++) {
            for (int cz = center.field_9180 - dist; cz <= center.field_9180 + dist; cz++) {
                class_2818 chunk = mc.field_1687.method_2935().method_21730(cx, cz);
                if (chunk != null) scanChunk(chunk);
            }
        }
    }

    private void scanChunk(class_2818 chunk) {
        if (mc.field_1687 == null || chunk == null) return;

        class_1923 chunkPos = chunk.method_12004();
        // The chunk's spawners are collected fresh on each scan so they can be compared against
        // the remembered set below.
        Set<class_2338> currentSpawners = ConcurrentHashMap.newKeySet();

        for (Map.Entry<class_2338, class_2586> entry : chunk.method_12214().entrySet()) {
            class_2586 blockEntity = entry.getValue();

            if (blockEntity instanceof class_2636) {
                // The result of method_10062 on the map key is stored, not the key itself.
                currentSpawners.add(entry.getKey().method_10062());
            }
        }

        // Forget spawners in this chunk that are no longer present
        foundSpawners.removeIf(spawner ->
            new class_1923(spawner).equals(chunkPos) && !currentSpawners.contains(spawner)
        );

        // foundSpawners.add returns true only for a position it does not already hold. Each
        // spawner therefore alerts once, until a rescan drops it or the module resets.
        for (class_2338 pos : currentSpawners) {
            if (foundSpawners.add(pos)) {
                foundChunks.add(chunkPos);
                XtraToast.show("Spawner Finder", "Spawner at " + pos.method_10263() + ", " + pos.method_10264() + ", " + pos.method_10260());

                if (chatNotify.get()) {
                    info("§7[§9Xtra Debug§7] Spawner at §9" + pos.method_10263() + ", " + pos.method_10264() + ", " + pos.method_10260());
                }

                if (soundAlert.get() && mc.field_1724 != null) {
                    mc.field_1724.method_5783(class_3417.field_14627, soundVolume.get().floatValue(), 1.0f);
                }
            }
        }

        // An empty result also unmarks a chunk that just lost its last spawner, keeping
        // foundChunks in step with the removal above.
        if (currentSpawners.isEmpty()) {
            foundChunks.remove(chunkPos);
        } else {
            foundChunks.add(chunkPos);
        }
    }

    /**
     * Called once per frame for each foundChunks entry.
     */
    private void renderChunkMarker(Render3DEvent event, class_1923 chunkPos) {
        // The column spans 16 blocks on each horizontal axis from the chunk's start coordinates.
        // For example, a start of x 32, z -48 draws from x 32 to 48 and from z -48 to -32.
        double x1 = chunkPos.method_8326();
        double z1 = chunkPos.method_8328();
        double x2 = x1 + 16;
        double z2 = z1 + 16;

        SettingColor line = chunkLineColor.get();
        SettingColor fill = chunkFillColor.get();

        int minY = mc.field_1687.method_31607();
        int minSurfaceY = Integer.MAX_VALUE;
        boolean hasSpawner = false;

        // Nothing is drawn when no known spawner maps to this chunk, even if the chunk is still in
        // foundChunks.
        for (class_2338 pos : foundSpawners) {
            if (new class_1923(pos).equals(chunkPos)) {
                hasSpawner = true;
                break;
            }
        }
        if (!hasSpawner) return;

        // Takes the lowest method_8624 value across all 256 columns of the chunk.
        for (int x = chunkPos.method_8326(); x < chunkPos.method_8326() + 16; x++) {
            for (int z = chunkPos.method_8328(); z < chunkPos.method_8328() + 16; z++) {
                minSurfaceY = Math.min(minSurfaceY, mc.field_1687.method_8624(class_2902.class_2903.field_13202, x, z));
            }
        }

        // The marker column reaches from the world bottom to 15 blocks below the lowest surface point
        int maxY = minSurfaceY == Integer.MAX_VALUE ? minY + 1 : minSurfaceY - 15;
        // With minY -64 and a lowest surface of 62, maxY is 47. A surface of -60 gives -75, which
        // is raised here to -63 so the box keeps at least one block of height.
        maxY = Math.max(minY + 1, maxY);

        event.renderer.box(x1, minY, z1, x2, maxY, z2, fill, line, ShapeMode.Both, 0);

        if (showSpawnerBox.get()) {
            SettingColor spawnerLine = spawnerBoxLineColor.get();
            SettingColor spawnerFill = spawnerBoxFillColor.get();

            // Each box covers exactly one block, from the spawner's coordinates to one past them
            // on every axis.
            for (class_2338 pos : foundSpawners) {
                if (new class_1923(pos).equals(chunkPos)) {
                    event.renderer.box(
                        pos.method_10263(), pos.method_10264(), pos.method_10260(),
                        pos.method_10263() + 1, pos.method_10264() + 1, pos.method_10260() + 1,
                        spawnerFill, spawnerLine, ShapeMode.Both, 0
                    );
                }
            }
        }
    }
}
