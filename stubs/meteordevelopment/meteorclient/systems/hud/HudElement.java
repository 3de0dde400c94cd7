// Stand-in for the host (Meteor Client's HUD element base), not the real class.
package meteordevelopment.meteorclient.systems.hud;

import meteordevelopment.meteorclient.settings.Settings;

public class HudElement {
    public final HudElementInfo<?> info;
    public final Settings settings = new Settings();
    /**
     * Position sits in plain fields in this stub, whereas Meteor keeps it in the element's box.
     */
    public int x;
    public int y;
    private double width;
    private double height;

    public HudElement(HudElementInfo<?> info) {
        this.info = info;
    }

    public void setSize(double width, double height) {
        this.width = width;
        this.height = height;
    }

    public double getWidth() {
        return width;
    }

    public double getHeight() {
        return height;
    }

    public void render(HudRenderer renderer) {
    }
}
