// Stand-in for Minecraft's EquipmentSlot: the four armor slots and their names.
package net.minecraft;

public enum class_1304 {
    field_6169("head"), field_6174("chest"), field_6172("legs"), field_6166("feet");

    private final String name;

    class_1304(String name) {
        this.name = name;
    }

    public String method_5923() {
        return name;
    }
}
