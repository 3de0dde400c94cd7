// Stand-in for the host (Meteor Client's shape mode), not the real class.
package meteordevelopment.meteorclient.renderer;

public enum ShapeMode {
    Lines,
    Sides,
    Both
}
