// Stand-in for the host (Meteor Client's 3D renderer), not the real class: it draws nothing and
// records each box's corners.
package meteordevelopment.meteorclient.renderer;

import java.util.ArrayList;
import java.util.List;
import meteordevelopment.meteorclient.utils.render.color.Color;

public class Renderer3D {
    public final List<double[]> boxes = new ArrayList<>();

    public void box(double x1, double y1, double z1, double x2, double y2, double z2, Color sides, Color lines, ShapeMode mode, int excludeDir) {
        boxes.add(new double[] {x1, y1, z1, x2, y2, z2});
    }
}
