/*
 * Runs the addon once against an in-memory client and prints what it produced. It builds nine
 * loaded chunks around the player and plants a stash, a spawner and amethyst growth in them. It
 * then runs the two addon hooks in the host's order and toggles every module. Next it posts one
 * chunk-data event per chunk, forty ticks, one world render and one HUD render. Finally it reads
 * chat lines, toasts, sound count, sent commands, boxes and HUD text back from the client objects
 * and prints them.
 */
package example;

import com.example.addon.SpawnerFinderAddon;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import meteordevelopment.meteorclient.MeteorClient;
import meteordevelopment.meteorclient.events.render.Render3DEvent;
import meteordevelopment.meteorclient.events.world.ChunkDataEvent;
import meteordevelopment.meteorclient.events.world.TickEvent;
import meteordevelopment.meteorclient.renderer.Renderer3D;
import meteordevelopment.meteorclient.systems.hud.Hud;
import meteordevelopment.meteorclient.systems.hud.HudElement;
import meteordevelopment.meteorclient.systems.hud.HudRenderer;
import meteordevelopment.meteorclient.systems.modules.Module;
import meteordevelopment.meteorclient.systems.modules.Modules;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1923;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2636;
import net.minecraft.class_2818;
import net.minecraft.class_310;
import net.minecraft.class_370;
import net.minecraft.class_638;
import net.minecraft.class_746;

/** Plays the host's part: loads the addon into the stand-in client, delivers events and prints what comes out. */
public class Example {
    public static void main(String[] args) {
        class_310 mc = class_310.method_1551();
        class_638 world = new class_638(class_1937.field_25179, -64, 384);
        mc.field_1687 = world;
        // The same value TestHost sets before each test, so this run sees the modules under the
        // tests' conditions.
        mc.field_1690.method_42503().method_41748(4);

        class_746 player = new class_746();
        // A player below y 0 with another item in slot 0 and pearls in slot 3 matches
        // PearlMethodTest's setup, so PearlMethod throws and sends its command during the ticks
        // below.
        player.setPos(8.5, -10, 8.5);
        player.method_31548().setStack(0, new class_1799(new class_1792(), 1));
        player.method_31548().setStack(3, new class_1799(class_1802.field_8634, 16));
        mc.field_1724 = player;

        // Nine chunks with ground up to y 63, a stash of 16 chests, a spawner and amethyst growth.
        class_2248 ground = new class_2248();
        List<class_2818> chunks = new ArrayList<>();
        // cx is the outer loop, so a chunk's list index is (cx + 1) * 3 + (cz + 1): index 0 is
        // (-1, -1), 4 is (0, 0) and 7 is (1, 0).
        for (int cx = -1; cx <= 1; cx++) {
            for (int cz = -1; cz <= 1; cz++) {
                class_2818 chunk = new class_2818(world, new class_1923(cx, cz));
                for (int x = 0; x < 16; x++) {
                    // World coordinates come from the chunk's origin, for example chunk (-1, 0)
                    // covers x -16 to -1.
                    for (int z = 0; z < 16; z++) chunk.setBlock(new class_2338(cx * 16 + x, 63, cz * 16 + z), ground.method_9564());
                }
                world.method_2935().load(chunk);
                chunks.add(chunk);
            }
        }
        // Index 7 is chunk (1, 0); i % 8 and i / 8 lay the 16 blocks in two rows at x 16 to 23, z
        // 2 and 3, the same layout StashFinderTest's stash() uses.
        for (int i = 0; i < 16; i++) place(chunks.get(7), new class_2586(new class_2338(16 + i % 8, 64, 2 + i / 8), class_2246.field_10034.method_9564()));
        // Index 0 is chunk (-1, -1), which holds x -8, z -8.
        place(chunks.get(0), new class_2636(new class_2338(-8, 20, -8), class_2246.field_10260.method_9564()));
        class_2248[] amethyst = {class_2246.field_27164, class_2246.field_27163, class_2246.field_27162, class_2246.field_27161, class_2246.field_27160};
        // Index 4 is chunk (0, 0); the five blocks sit at x 2 to 6, the first three at y -30 and
        // the last two at y 10, so the scan crosses sections below and above 0.
        for (int i = 0; i < amethyst.length; i++) chunks.get(4).setBlock(new class_2338(2 + i, i < 3 ? -30 : 10, 5), amethyst[i].method_9564());

        SpawnerFinderAddon addon = new SpawnerFinderAddon();
        addon.onRegisterCategories();
        addon.onInitialize();
        // Each registered module is toggled exactly once.
        for (Module module : Modules.get().modules) module.toggle();
        for (class_2818 chunk : chunks) MeteorClient.EVENT_BUS.post(new ChunkDataEvent(chunk));
        // Forty ticks cover StashFinder's report on the twentieth tick and give AmethystESP, which
        // scans one chunk per tick, more than one tick for each of the nine chunks.
        for (int tick = 0; tick < 40; tick++) MeteorClient.EVENT_BUS.post(new TickEvent.Post());
        // post returns the event it was given, so its renderer holds every box the listeners drew
        // during this one render.
        Renderer3D renderer = MeteorClient.EVENT_BUS.post(new Render3DEvent(new Renderer3D())).renderer;
        HudRenderer hud = new HudRenderer();
        // All HUD elements draw into one HudRenderer, whose text list is printed last.
        for (HudElement element : Hud.get()) element.render(hud);

        player.messages.forEach(line -> System.out.println("chat: " + line));
        for (class_370 toast : mc.method_1566().toasts) System.out.println("toast: " + toast.title + " / " + toast.description);
        System.out.println("sounds: " + player.sounds.size());
        player.field_3944.commands.forEach(command -> System.out.println("command: /" + command));
        renderer.boxes.forEach(box -> System.out.println("box: " + Arrays.toString(box)));
        System.out.println("hud: " + String.join(" ", hud.texts));
    }

    /**
     * Sets the block before filing the entity under the same position in the chunk's block-entity
     * map, the same two steps as TestHost.placeEntity.
     */
    private static void place(class_2818 chunk, class_2586 entity) {
        chunk.setBlock(entity.method_11016(), entity.method_11010());
        chunk.method_12214().put(entity.method_11016(), entity);
    }
}
