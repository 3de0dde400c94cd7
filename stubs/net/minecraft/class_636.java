// Stand-in for the host (Minecraft's ClientPlayerInteractionManager), not the real class: records
// which stack was used.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_636 {
    public final List<class_1799> used = new ArrayList<>();

    public void method_2919(class_746 player, class_1268 hand) {
        used.add(player.method_6047());
    }
}
