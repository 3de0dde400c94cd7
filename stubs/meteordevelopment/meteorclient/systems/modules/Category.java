// Stand-in for the host (Meteor Client's module category), not the real class.
package meteordevelopment.meteorclient.systems.modules;

public class Category {
    public final String name;

    public Category(String name) {
        this.name = name;
    }
}
