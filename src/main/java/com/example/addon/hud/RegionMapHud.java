/*
 * Draws a HUD panel with a fixed 9x9 grid of colored, numbered region cells and outlines the cell
 * the player stands in. Each frame, render checks the static RegionMap.enabled flag and sizes the
 * element from the scale and toggle settings. It then maps the player's x/z through getCell to a
 * grid cell, but only when the world check passes. Finally it paints background, title, cells,
 * outline and legend in that order, so later layers draw over earlier ones.
 */
package com.example.addon.hud;

import com.example.addon.SpawnerFinderAddon;
import com.example.addon.modules.RegionMap;

import meteordevelopment.meteorclient.settings.BoolSetting;
import meteordevelopment.meteorclient.settings.ColorSetting;
import meteordevelopment.meteorclient.settings.DoubleSetting;
import meteordevelopment.meteorclient.settings.Setting;
import meteordevelopment.meteorclient.settings.SettingGroup;
import meteordevelopment.meteorclient.systems.hud.HudElement;
import meteordevelopment.meteorclient.systems.hud.HudElementInfo;
import meteordevelopment.meteorclient.systems.hud.HudRenderer;
import meteordevelopment.meteorclient.utils.render.color.Color;
import meteordevelopment.meteorclient.utils.render.color.SettingColor;

import net.minecraft.class_1937;
import net.minecraft.class_310;
import net.minecraft.class_746;

public class RegionMapHud extends HudElement {
    /**
     * INFO places the element in the addon's HUD group and creates instances through the
     * no-argument constructor.
     */
    public static final HudElementInfo<RegionMapHud> INFO = new HudElementInfo<>(SpawnerFinderAddon.HUD_GROUP, "region-map", "DonutSMP region map with the current region highlighted.", RegionMapHud::new);

    private final class_310 mc = class_310.method_1551();
    private final SettingGroup sgGeneral = settings.getDefaultGroup();
    private final SettingGroup sgStyle = settings.createGroup("Style");

    private final Setting<Double> scale = sgGeneral.add(new DoubleSetting.Builder()
        .name("scale")
        .description("Size of the region map.")
        .defaultValue(1.0)
        .min(0.5)
        .max(2.0)
        .sliderRange(0.5, 2.0)
        .build()
    );

    private final Setting<Boolean> showLegend = sgGeneral.add(new BoolSetting.Builder()
        .name("show-legend")
        .description("Show the region color legend.")
        .defaultValue(true)
        .build()
    );

    private final Setting<Boolean> showCurrentText = sgGeneral.add(new BoolSetting.Builder()
        .name("show-current-region")
        .description("Show the current region name and number above the map.")
        .defaultValue(true)
        .build()
    );

    private final Setting<SettingColor> outlineColor = sgStyle.add(new ColorSetting.Builder()
        .name("current-outline")
        .description("Outline color for the region you are currently in.")
        .defaultValue(new SettingColor(255, 255, 255, 255))
        .build()
    );

    private final Setting<SettingColor> textColor = sgStyle.add(new ColorSetting.Builder()
        .name("text-color")
        .description("Map text color.")
        .defaultValue(new SettingColor(255, 255, 255, 255))
        .build()
    );

    private final Setting<Boolean> showBackground = sgStyle.add(new BoolSetting.Builder()
        .name("background")
        .description("Draw a dark background behind the region map.")
        .defaultValue(true)
        .build()
    );

    /**
     * This setting is listed only while the background toggle is on, though its value is kept
     * either way.
     */
    private final Setting<SettingColor> backgroundColor = sgStyle.add(new ColorSetting.Builder()
        .name("background-color")
        .description("Background color and opacity behind the region map.")
        .defaultValue(new SettingColor(8, 8, 8, 185))
        .visible(showBackground::get)
        .build()
    );

    private static final Region EU_CENTRAL = new Region("EU Central", new SettingColor(170, 195, 105, 235));
    private static final Region EU_WEST = new Region("EU West", new SettingColor(20, 140, 105, 235));
    private static final Region ASIA = new Region("Asia", new SettingColor(230, 190, 75, 235));
    private static final Region NA_EAST = new Region("NA East", new SettingColor(55, 105, 175, 235));
    private static final Region NA_WEST = new Region("NA West", new SettingColor(105, 165, 220, 235));
    private static final Region OCEANIA = new Region("Oceania", new SettingColor(225, 140, 35, 235));

    /**
     * IDS holds the number printed in each cell and in the title. It must stay 9 rows by 9
     * columns, because render and the title index it with the same row and column as REGIONS.
     */
    private static final int[][] IDS = {
        {82, 100, 101, 102, 103, 104, 105, 106, 91},
        {83, 43, 44, 42, 41, 40, 39, 38, 92},
        {84, 45, 14, 13, 12, 11, 10, 37, 93},
        {85, 46, 24, 8, 2, 1, 23, 36, 94},
        {86, 47, 25, 26, 6, 5, 21, 35, 95},
        {87, 51, 17, 9, 7, 4, 22, 34, 96},
        {88, 20, 18, 30, 29, 31, 32, 33, 97},
        {89, 27, 28, 29, 30, 39, 42, 43, 98},
        {90, 127, 126, 125, 124, 123, 122, 121, 99},
    };

    /**
     * REGIONS gives each cell's fill color and title name. The six Region constants are shared by
     * reference, so every cell of one region draws with the same color object.
     */
    private static final Region[][] REGIONS = {
        {OCEANIA, NA_WEST, NA_WEST, NA_WEST, NA_WEST, NA_WEST, NA_WEST, NA_WEST, NA_WEST},
        {OCEANIA, NA_EAST, NA_EAST, NA_EAST, NA_WEST, NA_WEST, NA_WEST, NA_EAST, NA_EAST},
        {OCEANIA, NA_EAST, NA_EAST, NA_EAST, NA_WEST, NA_WEST, NA_WEST, NA_EAST, NA_EAST},
        {OCEANIA, OCEANIA, OCEANIA, NA_EAST, NA_WEST, NA_WEST, NA_WEST, NA_EAST, NA_EAST},
        {ASIA, ASIA, ASIA, ASIA, NA_WEST, NA_WEST, NA_WEST, NA_EAST, NA_EAST},
        {ASIA, EU_WEST, EU_WEST, EU_CENTRAL, EU_CENTRAL, EU_CENTRAL, EU_CENTRAL, EU_CENTRAL, NA_EAST},
        {ASIA, EU_WEST, EU_WEST, EU_CENTRAL, EU_CENTRAL, EU_CENTRAL, EU_CENTRAL, EU_CENTRAL, EU_CENTRAL},
        {EU_CENTRAL, EU_WEST, EU_WEST, EU_CENTRAL, EU_CENTRAL, EU_CENTRAL, EU_CENTRAL, EU_CENTRAL, EU_CENTRAL},
        {EU_CENTRAL, EU_WEST, EU_WEST, EU_WEST, EU_WEST, EU_WEST, EU_WEST, EU_WEST, EU_CENTRAL},
    };

    /**
     * The grid spans this many blocks, centered on the origin, so each of the 9 columns or rows
     * covers 25000 / 9 ≈ 2777.8 blocks.
     */
    private static final double WORLD_SIZE = 25_000.0;
    private static final double HALF_WORLD = WORLD_SIZE / 2.0;

    public RegionMapHud() {
        super(INFO);
    }

    @Override
    public void render(HudRenderer renderer) {
        // With the module off, the element shrinks to zero size so it takes no space and draws
        // nothing.
        if (!RegionMap.enabled) {
            setSize(0, 0);
            return;
        }

        double s = scale.get();
        double cell = 18.0 * s;
        double mapWidth = cell * 9.0;
        double mapHeight = cell * 9.0;
        // The title band is the shadowed text height plus a 5-pixel gap. The legend gets a flat 48
        // pixels, enough for three 15-pixel rows after a 4-pixel offset, all scaled.
        double titleHeight = showCurrentText.get() ? renderer.textHeight(true) + 5.0 * s : 0.0;
        double legendHeight = showLegend.get() ? 48.0 * s : 0.0;
        double padding = 5.0 * s;
        // At scale 1 the cells are 18 pixels and the map is 162 pixels, so the width is 162 + 2 *
        // 5 = 172.
        setSize(mapWidth + padding * 2.0, titleHeight + mapHeight + legendHeight + padding * 2.0);

        int currentRow = -1;
        int currentCol = -1;
        Region currentRegion = null;
        class_746 player = mc.field_1724;

        // Cell lookup runs only when field_1724 and field_1687 are set and method_27983 equals
        // class_1937.field_25179. Otherwise row and column stay -1, which skips the outline and
        // makes the title fall back to the plain heading.
        if (player != null && mc.field_1687 != null && mc.field_1687.method_27983().equals(class_1937.field_25179)) {
            int[] cellPos = getCell(player.method_23317(), player.method_23321());
            currentCol = cellPos[0];
            currentRow = cellPos[1];
            currentRegion = REGIONS[currentRow][currentCol];
        }

        double mapY = y + padding + titleHeight;

        if (showBackground.get()) renderer.quad(x, y, getWidth(), getHeight(), backgroundColor.get());

        if (showCurrentText.get()) {
            // A player at the origin lands in row 4, column 4, so the title reads "REGION 6  NA
            // West".
            String title = currentRegion == null ? "REGION MAP" : "REGION " + IDS[currentRow][currentCol] + "  " + currentRegion.name;
            renderer.text(title, x + padding, y + 1.0 * s, color(textColor.get()), true);
        }

        for (int row = 0; row < 9; row++) {
            for (int col = 0; col < 9; col++) {
                double cx = x + padding + col * cell;
                double cy = mapY + row * cell;
                // Each fill is 1 scaled pixel smaller than the cell, which leaves a thin gap of
                // background between neighboring cells.
                renderer.quad(cx, cy, cell - 1.0 * s, cell - 1.0 * s, REGIONS[row][col].color);

                String id = Integer.toString(IDS[row][col]);
                double tw = renderer.textWidth(id, false);
                double th = renderer.textHeight(false);
                // The number is centered by offsetting half the spare width and height. For
                // example, text 6 pixels wide in an 18-pixel cell starts 6 pixels in.
                renderer.text(id, cx + (cell - tw) / 2.0, cy + (cell - th) / 2.0, color(textColor.get()), false);
            }
        }

        // The outline covers the full cell, gap included, as four edge strips. Since it is drawn
        // after the grid, it sits on top of the fill and number.
        if (currentRow >= 0 && currentCol >= 0) {
            double ox = x + padding + currentCol * cell;
            double oy = mapY + currentRow * cell;
            Color outline = color(outlineColor.get());
            // The border thickness never drops below 1 pixel. It is 1 at scale 0.5 and 3 at scale
            // 2.
            double t = Math.max(1.0, s * 1.5);
            renderer.quad(ox, oy, cell, t, outline);
            renderer.quad(ox, oy + cell - t, cell, t, outline);
            renderer.quad(ox, oy, t, cell, outline);
            renderer.quad(ox + cell - t, oy, t, cell, outline);
        }

        if (showLegend.get()) {
            // The legend is two columns 78 scaled pixels apart and three rows 15 apart, starting
            // just below the grid.
            double ly = mapY + mapHeight + 4.0 * s;
            drawLegend(renderer, EU_CENTRAL.name, EU_CENTRAL.color, x + padding, ly, s);
            drawLegend(renderer, EU_WEST.name, EU_WEST.color, x + padding + 78.0 * s, ly, s);
            drawLegend(renderer, NA_EAST.name, NA_EAST.color, x + padding, ly + 15.0 * s, s);
            drawLegend(renderer, NA_WEST.name, NA_WEST.color, x + padding + 78.0 * s, ly + 15.0 * s, s);
            drawLegend(renderer, ASIA.name, ASIA.color, x + padding, ly + 30.0 * s, s);
            drawLegend(renderer, OCEANIA.name, OCEANIA.color, x + padding + 78.0 * s, ly + 30.0 * s, s);
        }
    }

    /**
     * Draws a 7-pixel swatch, nudged down 2 pixels to line up with the text, and the region name
     * 10 pixels to its right, all scaled.
     */
    private void drawLegend(HudRenderer renderer, String name, SettingColor c, double x, double y, double s) {
        renderer.quad(x, y + 2.0 * s, 7.0 * s, 7.0 * s, c);
        renderer.text(name, x + 10.0 * s, y, color(textColor.get()), false);
    }

    // Maps world x/z onto the 9x9 grid, clamped to the map edges
    private int[] getCell(double x, double z) {
        // Shifting by HALF_WORLD moves -12500 to 0. For example, x = 0 gives 12500 / 2777.8 = 4.5,
        // which floors to column 4. x = -20000 gives -2.7, which floors to -3 and is then clamped
        // to 0.
        int col = (int) Math.floor((x + HALF_WORLD) / (WORLD_SIZE / 9.0));
        int row = (int) Math.floor((z + HALF_WORLD) / (WORLD_SIZE / 9.0));
        col = Math.max(0, Math.min(8, col));
        row = Math.max(0, Math.min(8, row));
        return new int[] {col, row};
    }

    /**
     * Builds a new Color from the setting's channels on each call, so every draw gets its own
     * color value.
     */
    private Color color(SettingColor c) {
        return new Color(c.r, c.g, c.b, c.a);
    }

    /**
     * Region pairs a display name with its fill color. Instances are created only as the static
     * constants above.
     */
    private static final class Region {
        private final String name;
        private final SettingColor color;

        private Region(String name, SettingColor color) {
            this.name = name;
            this.color = color;
        }
    }
}
