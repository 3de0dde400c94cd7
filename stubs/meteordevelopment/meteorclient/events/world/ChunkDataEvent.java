// Stand-in for the host (Meteor Client's chunk data event), not the real class.
package meteordevelopment.meteorclient.events.world;

import net.minecraft.class_2818;

public record ChunkDataEvent(class_2818 chunk) {
}
