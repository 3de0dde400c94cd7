// Stand-in for the host (Meteor Client's main class), not the real class.
package meteordevelopment.meteorclient;

import meteordevelopment.orbit.EventBus;

public class MeteorClient {
    public static final EventBus EVENT_BUS = new EventBus();
}
