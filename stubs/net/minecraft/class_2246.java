// Stand-in for the host (Minecraft's Blocks), not the real class: only the blocks the addon names.
package net.minecraft;

public class class_2246 {
    /** Air and the spawner. */
    public static final class_2248 field_10124 = new class_2248(), field_10260 = new class_2248();
    /** The storage blocks that Stash Finder lists. */
    public static final class_2248 field_10034 = new class_2248(), field_10380 = new class_2248(), field_16328 = new class_2248(),
        field_10603 = new class_2248(), field_10199 = new class_2248(), field_10407 = new class_2248(),
        field_10063 = new class_2248(), field_10203 = new class_2248(), field_10600 = new class_2248(),
        field_10275 = new class_2248(), field_10051 = new class_2248(), field_10140 = new class_2248(),
        field_10320 = new class_2248(), field_10532 = new class_2248(), field_10268 = new class_2248(),
        field_10605 = new class_2248(), field_10373 = new class_2248(), field_10055 = new class_2248(),
        field_10068 = new class_2248(), field_10371 = new class_2248();
    /** Budding amethyst, cluster, large, medium and small bud. */
    public static final class_2248 field_27160 = new class_2248(), field_27161 = new class_2248(), field_27162 = new class_2248(),
        field_27163 = new class_2248(), field_27164 = new class_2248();
}
