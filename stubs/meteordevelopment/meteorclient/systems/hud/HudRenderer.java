// Stand-in for the host (Meteor Client's HUD renderer), not the real class: it draws nothing,
// records each quad (x, y, width, height) and text, and has fixed font metrics.
package meteordevelopment.meteorclient.systems.hud;

import java.util.ArrayList;
import java.util.List;
import meteordevelopment.meteorclient.utils.render.color.Color;

public class HudRenderer {
    public final List<double[]> quads = new ArrayList<>();
    public final List<String> texts = new ArrayList<>();

    public void quad(double x, double y, double width, double height, Color color) {
        quads.add(new double[] {x, y, width, height});
    }

    public void text(String text, double x, double y, Color color, boolean shadow) {
        texts.add(text);
    }

    public double textWidth(String text, boolean shadow) {
        return text.length() * 6.0;
    }

    public double textHeight(boolean shadow) {
        return 9.0;
    }
}
