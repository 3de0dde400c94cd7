// Stand-in for the host (Meteor Client's setting colour), not the real class.
package meteordevelopment.meteorclient.utils.render.color;

public class SettingColor extends Color {
    public SettingColor(int r, int g, int b, int a) {
        super(r, g, b, a);
    }
}
