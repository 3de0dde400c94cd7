// Stand-in for the host (Meteor Client's HUD), not the real class.
package meteordevelopment.meteorclient.systems.hud;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Hud implements Iterable<HudElement> {
    private static final Hud INSTANCE = new Hud();

    public boolean active;
    public final List<HudElementInfo<?>> infos = new ArrayList<>();
    public final List<HudElement> elements = new ArrayList<>();

    public static Hud get() {
        return INSTANCE;
    }

    public void register(HudElementInfo<?> info) {
        infos.add(info);
    }

    public void add(HudElementInfo<?> info, int x, int y) {
        HudElement element = info.create();
        element.x = x;
        element.y = y;
        elements.add(element);
    }

    @Override
    public Iterator<HudElement> iterator() {
        return elements.iterator();
    }
}
