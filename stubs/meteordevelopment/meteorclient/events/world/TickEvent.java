// Stand-in for the host (Meteor Client's tick events), not the real class.
package meteordevelopment.meteorclient.events.world;

public class TickEvent {
    /** Posted once per client tick. */
    public static class Post extends TickEvent {
    }
}
