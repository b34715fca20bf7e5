// Stand-in for Minecraft's ItemStack: an item and its damage; a max damage of 0 means it has no durability.
package net.minecraft;

public class class_1799 {
    public static final class_1799 field_8037 = new class_1799(0, true);
    private final int maxDamage;
    private final boolean empty;
    private int damage;

    public class_1799(int maxDamage) {
        this(maxDamage, false);
    }

    private class_1799(int maxDamage, boolean empty) {
        this.maxDamage = maxDamage;
        this.empty = empty;
    }

    public boolean method_7960() {
        return empty;
    }

    public int method_7936() {
        return maxDamage;
    }

    public int method_7919() {
        return damage;
    }

    public void method_7974(int damage) {
        this.damage = damage;
    }

    public boolean method_7963() {
        return maxDamage > 0;
    }
}
