/*
 * Tests RegionMap and its HUD element by rendering every registered HudElement into a fresh
 * HudRenderer. The renderer records each text and each quad as x, y, width and height. Turning the
 * module on sets the static RegionMap.enabled and the HUD's active flag. In the overworld the
 * player's position picks the region number and name in the title and the outlined cell. Another
 * dimension gives a plain title, and turning the module off leaves the element drawing nothing at
 * zero size.
 */
package com.example.addon;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.addon.hud.RegionMapHud;
import com.example.addon.modules.RegionMap;
import java.util.List;
import meteordevelopment.meteorclient.systems.hud.Hud;
import meteordevelopment.meteorclient.systems.hud.HudElement;
import meteordevelopment.meteorclient.systems.hud.HudRenderer;
import net.minecraft.class_5321;
import net.minecraft.class_638;
import org.junit.jupiter.api.Test;

class RegionMapTest {
    private final TestHost host = new TestHost();
    /**
     * Needs host first, since TestHost registers the RegionMap this field toggles.
     */
    private final RegionMap map = host.turnOn(RegionMap.class);

    private HudRenderer render() {
        HudRenderer renderer = new HudRenderer();
        for (HudElement element : Hud.get()) element.render(renderer);
        return renderer;
    }

    /** Renders with the player at x, z and checks the title and the outline's top strip (x, y, width, height). */
    private void assertCell(double x, double z, String title, double outlineX, double outlineY) {
        host.player.setPos(x, 64, z);
        HudRenderer renderer = render();
        assertEquals(title, renderer.texts.get(0));
        // Every overworld render here draws 92 quads, and quad 82 is the outline's top strip, 18
        // wide and 1.5 tall.
        assertEquals(92, renderer.quads.size());
        assertArrayEquals(new double[] {outlineX, outlineY, 18, 1.5}, renderer.quads.get(82));
    }

    @Test
    void outlinesThePlayersRegion() {
        assertTrue(RegionMap.enabled);
        assertTrue(Hud.get().active);
        assertEquals(10, Hud.get().elements.get(0).x);

        assertCell(0, 0, "REGION 6  NA West", 87, 101);
        // x 12000 and x 1e6 both put the outline at x 159; only the z value moves it between y 29
        // and 173.
        assertCell(12000, -12000, "REGION 91  NA West", 159, 29);
        assertCell(1e6, 1e6, "REGION 99  EU Central", 159, 173);
        // 172 is the width at scale 1; scaleTwoDoublesTheWidth expects 344 at scale 2.
        assertEquals(172, Hud.get().elements.get(0).getWidth());
    }

    @Test
    void otherDimensionShowsPlainTitle() {
        // A new class_5321 key stands for a dimension other than class_1937.field_25179.
        host.mc.field_1687 = new class_638(new class_5321<>(), -64, 384);

        HudRenderer renderer = render();

        assertEquals("REGION MAP", renderer.texts.get(0));
        // Four quads fewer than the 92 drawn in the overworld.
        assertEquals(88, renderer.quads.size());
    }

    @Test
    void turningOnAgainKeepsOneElementAndOffDrawsNothing() {
        map.toggle();
        // Turning the module off and on again still leaves one element, so a second start adds no
        // duplicate.
        map.toggle();
        List<HudElement> elements = Hud.get().elements;
        assertEquals(1, elements.size());
        assertTrue(elements.get(0) instanceof RegionMapHud);

        // The third toggle turns it off; the element stays registered but measures 0 by 0 and
        // draws no quads or text.
        map.toggle();
        assertFalse(RegionMap.enabled);
        HudRenderer renderer = render();
        assertEquals(1, elements.size());
        assertEquals(0, elements.get(0).getWidth());
        assertEquals(0, elements.get(0).getHeight());
        assertEquals(List.of(), renderer.quads);
        assertEquals(List.of(), renderer.texts);
    }

    @Test
    void scaleTwoDoublesTheWidth() {
        Hud.get().elements.get(0).settings.<Double>get("scale").set(2.0);

        render();

        assertEquals(344, Hud.get().elements.get(0).getWidth());
    }
}
