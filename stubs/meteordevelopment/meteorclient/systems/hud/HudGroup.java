// Stand-in for the host (Meteor Client's HUD group), not the real class.
package meteordevelopment.meteorclient.systems.hud;

public class HudGroup {
    public final String title;

    public HudGroup(String title) {
        this.title = title;
    }
}
