// Stand-in for Minecraft's ClientPlayerEntity: movement input, sneaking, sprinting, age and worn equipment.
package net.minecraft;

import java.util.EnumMap;
import java.util.Map;

public class class_746 {
    public float field_6250;
    public int field_6012;
    private boolean sneaking;
    private boolean sprinting;
    private final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);

    // The input follows the movement keys; sprinting stops without forward input or while sneaking.
    void tick(class_315 options) {
        field_6012++;
        field_6250 = (options.field_1894.method_1434() ? 1.0f : 0.0f) - (options.field_1881.method_1434() ? 1.0f : 0.0f);
        sneaking = options.field_1832.method_1434();
        // Minecraft also stops sprinting on hunger or collision; this stub does not.
        if (field_6250 <= 0.0f || sneaking) sprinting = false;
    }

    public boolean method_5715() {
        return sneaking;
    }

    public boolean method_5624() {
        return sprinting;
    }

    public void method_5728(boolean sprinting) {
        this.sprinting = sprinting;
    }

    public class_1799 method_6118(class_1304 slot) {
        return equipment.getOrDefault(slot, class_1799.field_8037);
    }

    public void method_5673(class_1304 slot, class_1799 stack) {
        equipment.put(slot, stack);
    }
}
