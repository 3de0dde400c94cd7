// Stand-in for the host (Meteor Client's addon base), not the real class.
package meteordevelopment.meteorclient.addons;

public abstract class MeteorAddon {
    public abstract void onInitialize();

    public void onRegisterCategories() {
    }

    public abstract String getPackage();
}
