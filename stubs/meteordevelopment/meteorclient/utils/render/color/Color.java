// Stand-in for the host (Meteor Client's colour), not the real class.
package meteordevelopment.meteorclient.utils.render.color;

public class Color {
    public int r;
    public int g;
    public int b;
    public int a;

    public Color(int r, int g, int b, int a) {
        this.r = r;
        this.g = g;
        this.b = b;
        this.a = a;
    }

    /** ARGB in one int. */
    public int getPacked() {
        return (a & 255) << 24 | (r & 255) << 16 | (g & 255) << 8 | (b & 255);
    }
}
